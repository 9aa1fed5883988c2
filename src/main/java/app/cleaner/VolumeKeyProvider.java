/*
 * VolumeProvider that forwards volume key events to a VolumeController: relative steps go to
 * adjustVolume and absolute levels to setVolume.
 */
package app.cleaner;

import android.media.VolumeProvider;

public class VolumeKeyProvider extends VolumeProvider {
    public final VolumeController controller;

    /**
     * The three ints and the string go unchanged to the VolumeProvider constructor.
     */
    public VolumeKeyProvider(VolumeController volumeController, int i, int i2, int i3, String str) {
        super(i, i2, i3, str);
        this.controller = volumeController;
    }

    @Override // android.media.VolumeProvider
    public void onAdjustVolume(int i) {
        this.controller.adjustVolume(i);
    }

    @Override // android.media.VolumeProvider
    public void onSetVolumeTo(int i) {
        this.controller.setVolume(i);
    }
}
