/*
 * Describes an entry made of resource ids for an icon, a title and a summary, plus a Class
 * reference held as activityClass and a size. The ids are fixed after construction, while the
 * class and the size have setters. It is a value type: equals, hashCode, toString, copy and the
 * componentN methods all cover the same five fields in the same order, and copy$default lets a
 * caller replace only some of them, chosen by a bit mask.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WxCleanNewScanNavModel {
    public final int iconRes;
    public final int titleRes;
    public final int summaryRes;
    @NotNull
    public Class<?> activityClass;
    public  long size = 0;

    public final long getSize() {
        return size;
    }
    public final void setSize(long size) {
        this.size = size;
    }
    @NotNull
    public final Class<?> getActivityClass() {
        return activityClass;
    }

    public final void setActivityClass(@NotNull Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public final int getIconRes() {
        return iconRes;
    }

    /**
     * Assigns all five fields as given; copy is the path that null-checks activityClass.
     */
    public WxCleanNewScanNavModel(int iconRes, int titleRes, int summaryResId, @NotNull Class<?> activityClass,long size) {
        super();
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.summaryRes = summaryResId;
        this.activityClass = activityClass;
        this.size = size;
    }

    public final int getTitleRes() {
        return titleRes;
    }
    public final int getSummaryRes() {
        return summaryRes;
    }
    public final int component1() {
        return this.iconRes;
    }

    public final int component2() {
        return this.titleRes;
    }

    public final int component3() {
        return this.summaryRes;
    }

    @NotNull
    public final Class<?> component4() {
        return this.activityClass;
    }
    public final long component5() {
        return this.size;
    }

    @NotNull
    public final WxCleanNewScanNavModel copy(int iconRes, int titleRes, int summaryResId, @NotNull Class<?> activityClass,long size) {
        // Fails before any instance is built if activityClass is null.
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        return new WxCleanNewScanNavModel(iconRes, titleRes, summaryResId, activityClass,size);
    }

    // each set bit in mask keeps the source's value for that field
    public static WxCleanNewScanNavModel copy$default(WxCleanNewScanNavModel source, int iconRes, int titleRes, int summaryRes, Class activityClass, long size, int mask, Object unused) {
        // Example: mask 8 | 16 = 24 keeps the source's class and size and takes the three ids from
        // the arguments.
        if ((mask & 1) != 0) {
            iconRes = source.iconRes;
        }

        if ((mask & 2) != 0) {
            titleRes = source.titleRes;
        }

        if ((mask & 4) != 0) {
            summaryRes = source.summaryRes;
        }

        if ((mask & 8) != 0) {
            activityClass = source.activityClass;
        }
        if ((mask & 16) != 0) {
            size = source.size;
        }

        return source.copy(iconRes, titleRes, summaryRes, activityClass,size);
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanNewScanNavModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ", summaryRes=" + this.summaryRes + ", activityClass=" + this.activityClass + ", size=" + this.size +")";
    }

    @Override
    public int hashCode() {
        // Each field is added in turn as result*31 + fieldHash, starting from the iconRes hash.
        // activityClass must be non-null here or the hashCode call on it throws.
        int result = Integer.hashCode(this.iconRes);
        result = result * 31 + Integer.hashCode(this.titleRes);
        result = result * 31 + Integer.hashCode(this.summaryRes);
        result = result * 31 + this.activityClass.hashCode();
        result = result * 31 + Long.hashCode(this.size);

        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WxCleanNewScanNavModel)) {
            return false;
        } else {
            WxCleanNewScanNavModel that = (WxCleanNewScanNavModel)other;
            if (this.iconRes != that.iconRes) {
                return false;
            } else if (this.titleRes != that.titleRes) {
                return false;
            } else if (this.summaryRes != that.summaryRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.activityClass, that.activityClass)) {
                return false;
            } else if (this.size != that.size) {
            return false;
         } else {
            return true;
        }
     }
   }
}
