/*
 * Holds a group heading for a file detail list: a title, a size and a checked flag. Size and
 * checked can be changed after construction, but title cannot. It behaves as a value type: equals
 * and hashCode compare all three fields, copy builds a new instance, and the componentN methods
 * return the fields in declaration order.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WxCleanFileDetailGroupModel {
    @NotNull
    public final String title;
    public  long size;
    public  boolean checked;

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

       public final long getSize() {
           return size;
       }

       public final void setSize(long size) {
           this.size = size;
       }

       public final boolean isChecked() {
        return checked;
    }

       public WxCleanFileDetailGroupModel(@NotNull String title, long size, boolean checked) {
           // Title is the only argument that needs a null check, because size and checked are
           // primitives.
           Intrinsics.checkNotNullParameter(title, "title");
           this.title = title;
           this.size = size;
           this.checked = checked;
       }

   public WxCleanFileDetailGroupModel(String title, long size, boolean cheked, int i, DefaultConstructorMarker defaultConstructorMarker) {
               // bits 2 and 4 of i mean size and checked were not given
               this(title, (i & 2) != 0 ? 0L : size, (i & 4) != 0 ? false : cheked);
           }
   @NotNull
   public final String getTitle(){
       return title;
   }
    @NotNull
       public final String component1() {
           return this.title;
       }

       public final long component2() {
           return this.size;
       }

       public final boolean component3() {
           return this.checked;
       }

       @NotNull
       public final WxCleanFileDetailGroupModel copy(@NotNull String title, long size, boolean cheked) {
           Intrinsics.checkNotNullParameter(title, "title");
           return new WxCleanFileDetailGroupModel(title, size, cheked);
       }

       // each set bit in mask keeps the source's value for that field
       public static WxCleanFileDetailGroupModel copy$default(WxCleanFileDetailGroupModel source, String title, long size, boolean checked, int mask, Object unused) {
           // Example: copy$default(g, null, 0L, true, 3, null) keeps g's title and size and sets
           // checked to true, because bits 1 and 2 are set and bit 4 is not; the null title is
           // replaced before copy checks it.
           if ((mask & 1) != 0) {
               title = source.title;
           }

           if ((mask & 2) != 0) {
               size = source.size;
           }

           if ((mask & 4) != 0) {
               checked = source.checked;
           }

           return source.copy(title, size, checked);
       }

       @Override
       @NotNull
       public String toString() {
           // The text labels the flag isChecked, although the field is named checked.
           return "WxCleanFileDetailGroupModel(title=" + this.title + ", size=" + this.size + ", isChecked=" + this.checked + ")";
       }

       @Override
       public int hashCode() {
           // Builds 31*(31*titleHash + sizeHash) + (checked ? 1 : 0), so two models that are equal
           // under equals always share a hash.
           int result = this.title.hashCode();
           result = result * 31 + Long.hashCode(this.size);
           result = result * 31;
           int checkedHash = this.checked ? 1 : 0;
           return result + checkedHash;
       }

       @Override
       public boolean equals(@Nullable Object other) {
           if (this == other) {
               return true;
           } else if (!(other instanceof WxCleanFileDetailGroupModel)) {
               return false;
           } else {
               WxCleanFileDetailGroupModel that = (WxCleanFileDetailGroupModel)other;
               // Intrinsics.areEqual compares the titles by value through equals and handles null
               // on either side.
               if (!Intrinsics.areEqual(this.title, that.title)) {
                   return false;
               } else if (this.size != that.size) {
                   return false;
               } else {
                   return this.checked == that.checked;
               }
           }
       }
   }
