/*
 * Immutable value holder for one app icon bitmap, with copy, toString, equals and hashCode based
 * on that bitmap alone.
 */
package app.cleaner;

import android.graphics.Bitmap;

public final class PowerSaveAppModel {
   @NotNull2
    public final Bitmap icon;

    public PowerSaveAppModel(@NotNull2 Bitmap appIcon) {
        NullSafety.checkNotNullParameter(appIcon, "appIcon");
        this.icon = appIcon;
    }

    @NotNull2
    public final Bitmap getIcon() {
        return this.icon;
    }

    /**
     * Returns the same field as getIcon.
     */
    @NotNull2
    public final Bitmap getAppIcon() {
        return this.icon;
    }

    @NotNull2
    public final PowerSaveAppModel copy(@NotNull2 Bitmap appIcon) {
        NullSafety.checkNotNullParameter(appIcon, "appIcon");
        return new PowerSaveAppModel(appIcon);
    }

    /**
     * Bit 0 of mask selects the current icon: mask 1 copies this model's icon and ignores bitmap,
     * while mask 0 uses the bitmap argument. obj is not read.
     */
    public static PowerSaveAppModel copy$default(PowerSaveAppModel model, Bitmap  bitmap, int mask, Object obj) {
        if ((mask & 1) != 0) {
            bitmap = model.icon;
        }

        return model.copy(bitmap);
    }

    @Override
    @NotNull2
    public String toString() {
        return "PowerSaveAppModel(appIcon=" + this.icon + ")";
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only icon.
        return this.icon.hashCode();
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PowerSaveAppModel)) {
            return false;
        } else {
            PowerSaveAppModel that = (PowerSaveAppModel)other;
            // Two models are equal exactly when their icons compare equal through
            // NullSafety.areEqual.
            return NullSafety.areEqual(this.icon, that.icon);
        }
    }
}
