/*
 * Describes one checkable entry by resource ids for its icon, title and summary, plus a size, a
 * checked flag and an optional listener. The ids are fixed, while size, checked state and listener
 * can be replaced through setters. As a value type, equals and hashCode cover all six fields, and
 * the listener is compared by its own equals, so two entries with identical ids and size still
 * differ if they hold different listeners. copy$default rebuilds an instance, taking each field
 * either from the arguments or from a source instance, depending on one mask bit per field.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WxCleanNewScanCheckableModel {
    public final int iconRes;
    public final int titleRes;
    public final int summaryRes;
  /**
   * May be null; this class only stores, prints and compares it and never calls it.
   */
  @Nullable
     public ScanProgressListener3 checkedListener;
    public boolean isChecked;
    /**
     * Every constructor assigns size, so the initial 0 is replaced immediately.
     */
    public  long size = 0;

    public final long getSize() {
        return size;
    }
    public final void setSize(long size) {
        this.size = size;
    }
   /**
    * No argument is null-checked here: the ids and size are primitives and the listener is allowed
    * to be null.
    */
   public WxCleanNewScanCheckableModel(int iconRes, int titleRes, int summaryResId, long size, @Nullable ScanProgressListener3 checkedListener, boolean isChecked) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.summaryRes = summaryResId;
      this.checkedListener = checkedListener;
      this.isChecked = isChecked;
       this.size = size;
   }

   public WxCleanNewScanCheckableModel(int iconRes, int titleRes, int summaryResId, long size, ScanProgressListener3 checkedListener, boolean isChecked, int mask, DefaultConstructorMarker marker) {
      // bit 0x20 in mask means isChecked was not given and defaults to true
      this(iconRes, titleRes, summaryResId, size, checkedListener, (mask & 0x20) != 0 ? true : isChecked);
   }

    public final int getIconRes() {
        return iconRes;
    }
    public final int getTitleRes() {
        return titleRes;
    }
    public final int getSummaryRes() {
        return summaryRes;
    }
    @Nullable
    public final ScanProgressListener3 getCheckedListener() {
        return checkedListener;
    }
    public final void setCheckedListener(@Nullable ScanProgressListener3 checkedListener) {
        this.checkedListener = checkedListener;
    }
    public final boolean isChecked() {
        return isChecked;
    }
    public final void setChecked(boolean checked) {
        this.isChecked = checked;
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
    public final long component4() {
        return this.size;
    }
    @Nullable
    public final ScanProgressListener3 component5() {
        return this.checkedListener;
    }

    public final boolean component6() {
        return this.isChecked;
    }

   @NotNull
   public final WxCleanNewScanCheckableModel copy(int iconRes, int titleRes, int summaryResId, long size, @Nullable ScanProgressListener3 checkedListener, boolean isChecked) {
      return new WxCleanNewScanCheckableModel(iconRes, titleRes, summaryResId, size, checkedListener, isChecked);
   }

   // each set bit in mask keeps the source's value for that field
   public static WxCleanNewScanCheckableModel copy$default(WxCleanNewScanCheckableModel source, int iconRes, int titleRes, int summaryRes, long size, ScanProgressListener3 checkedListener, boolean isChecked, int mask, Object unused) {
      // Example: mask 8 | 32 = 40 keeps the source's size and checked flag and takes the three ids
      // and the listener from the arguments.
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
         size = source.size;
      }

      if ((mask & 16) != 0) {
         checkedListener = source.checkedListener;
      }

      if ((mask & 32) != 0) {
         isChecked = source.isChecked;
      }

      return source.copy(iconRes, titleRes, summaryRes, size, checkedListener, isChecked);
   }

   @Override
   @NotNull
   public String toString() {
      // The listener is printed through its own toString, or as null.
      return "WxCleanNewScanCheckableModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ", summaryRes=" + this.summaryRes + ", size=" + this.size + ", checkedListener=" + this.checkedListener + ", isChecked=" + this.isChecked + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31; a null listener adds 0, and a
      // true flag adds 1 to the final value.
      int result = Integer.hashCode(this.iconRes);
      result = result * 31 + Integer.hashCode(this.titleRes);
      result = result * 31 + Integer.hashCode(this.summaryRes);
           result = result * 31 + Long.hashCode(this.size);
      result = result * 31;
      ScanProgressListener3 listener = this.checkedListener;
      int listenerHash = listener == null ? 0 : listener.hashCode();
      result = (result + listenerHash) * 31;
      int checkedHash = this.isChecked ? 1 : 0;
      return result + checkedHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WxCleanNewScanCheckableModel)) {
         return false;
      } else {
         WxCleanNewScanCheckableModel that = (WxCleanNewScanCheckableModel) other;
         if (this.iconRes != that.iconRes) {
            return false;
         } else if (this.titleRes != that.titleRes) {
            return false;
         } else if (this.summaryRes != that.summaryRes) {
            return false;
         } else if (this.size != that.size) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedListener, that.checkedListener)) {
            return false;
         } else {
            return this.isChecked == that.isChecked;
         }
      }
   }
}
