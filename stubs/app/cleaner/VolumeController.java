// Stand-in for AndroidX Media's VolumeProviderCompat (not served): a remote playback's volume, moved by relative
// steps or set outright, kept between 0 and its maximum.
package app.cleaner;

/** Holds the current volume of a remote playback. */
public class VolumeController {
    public final int maxVolume;

    public int currentVolume;

    public VolumeController(int maxVolume, int currentVolume) {
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }

    public void adjustVolume(int direction) {
        setVolume(currentVolume + direction);
    }

    public void setVolume(int volume) {
        currentVolume = Math.max(0, Math.min(maxVolume, volume));
    }
}
