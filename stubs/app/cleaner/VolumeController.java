// Stand-in for AndroidX Media's VolumeProviderCompat. AndroidX Media is served (androidx.media:media), but not
// under the renamed names that the code here calls, so this stands in under them: a remote playback's volume, moved
// by relative steps or set outright, kept between 0 and its maximum.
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
