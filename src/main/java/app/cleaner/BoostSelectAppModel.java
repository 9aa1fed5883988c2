/*
 * Immutable value that holds an app's display name and icon bitmap for a selection list. Equality,
 * hashing and the string form all use exactly these two fields. copy builds a fresh instance, and
 * copyDefault$default first fills in from the source object each field whose bit is set in the
 * mask.
 */
package app.cleaner;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BoostSelectAppModel {
    @NotNullValue
    public final Bitmap appIcon;
    @NotNullValue
    public final String appName;

    public BoostSelectAppModel(@NotNullValue String appName, @NotNullValue Bitmap appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    @NotNullValue
    public final String getAppName() {
        return this.appName;
    }

    @NotNullValue
    public final Bitmap getAppIcon() {
        return this.appIcon;
    }

    /**
     * Each set bit in i replaces the passed argument with the source's field: bit 1 keeps the name
     * and bit 2 keeps the icon. With i = 3 the result equals the source, and with i = 0 both
     * arguments are used as given.
     */
    public static BoostSelectAppModel copyDefault$default(BoostSelectAppModel boostSelectAppModel, String str, Bitmap bitmap, int i, Object obj) {
        if ((i & 1) != 0) {
            str = boostSelectAppModel.appName;
        }
        if ((i & 2) != 0) {
            bitmap = boostSelectAppModel.appIcon;
        }
        return boostSelectAppModel.copy(str, bitmap);
    }

    @NotNullValue
    public final String component1() {
        return this.appName;
    }

    @NotNullValue
    public final BoostSelectAppModel copy(@NotNullValue String appName, @NotNullValue Bitmap appIcon) {
        return new BoostSelectAppModel(appName, appIcon);
    }

    @NotNullValue
    public final Bitmap component2() {
        return this.appIcon;
    }

    @Override // java.lang.Object
    public boolean equals(@NullableValue Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoostSelectAppModel)) {
            return false;
        }
        BoostSelectAppModel boostSelectAppModel = (BoostSelectAppModel) obj;
        if (!Objects.equals(this.appName, boostSelectAppModel.appName)) {
            return false;
        }
        return Objects.equals(this.appIcon, boostSelectAppModel.appIcon);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the two field hashes as name * 31 + icon, using the same fields equals
        // compares, so equal models hash alike.
        return (this.appName.hashCode() * 31) + this.appIcon.hashCode();
    }

    @Override
    @NotNullValue
    public String toString() {
        String str = this.appName;
        Bitmap bitmap = this.appIcon;
        return "BoostSelectAppModel(appName=" + str + ", appIcon=" + bitmap + ")";
    }
}
