/*
 * Immutable value holding a garbage size string, an optional CardCache and an open type. It offers
 * Kotlin data-class style members: componentN accessors, copy with a defaults mask, value-based
 * equals and hashCode, and toString.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortVideoHeaderModel {
    /**
     * Null is rejected by checkNotNullParameter in both the constructor and copy, so this field
     * stays non-null.
     */
    @NotNull
    public final String garbageSize;
    /**
     * May be null; equals, hashCode and toString all handle that case.
     */
    @Nullable
    public final CardCache fileModel;
    public final int openType;

    public ShortVideoHeaderModel(@NotNull String garbageSize, @Nullable CardCache fragmentModel, int openType) {
        Intrinsics.checkNotNullParameter(garbageSize, "garbageSize");
        this.garbageSize = garbageSize;
        this.fileModel = fragmentModel;
        this.openType = openType;
    }

    @Nullable
    public final CardCache getFileModel() {
        return this.fileModel;
    }

    @NotNull
    public final String getGarbageSize() {
        return this.garbageSize;
    }

    public final int getOpenType() {
        return this.openType;
    }

    /**
     * Each set mask bit keeps the existing value: bit 1 keeps garbageSize, bit 2 keeps fileModel
     * and bit 4 keeps openType. For example, mask 5 keeps size and openType and takes the passed
     * fragmentModel. marker is not used.
     */
    public static ShortVideoHeaderModel copy$default(ShortVideoHeaderModel model, String garbageSize, CardCache fragmentModel, int openType, int mask, Object marker) {
        if ((mask & 1) != 0) {
            garbageSize = model.garbageSize;
        }

        if ((mask & 2) != 0) {
            fragmentModel = model.fileModel;
        }

        if ((mask & 4) != 0) {
            openType = model.openType;
        }

        return model.copy(garbageSize, fragmentModel, openType);
    }

    @NotNull
    public final String component1() {
        return this.garbageSize;
    }

    @Nullable
    public final CardCache component2() {
        return this.fileModel;
    }

    public final int component3() {
        return this.openType;
    }

    @NotNull
    public final ShortVideoHeaderModel copy(@NotNull String garbageSize, @Nullable CardCache fragmentModel, int openType) {
        Intrinsics.checkNotNullParameter(garbageSize, "garbageSize");
        return new ShortVideoHeaderModel(garbageSize, fragmentModel, openType);
    }

    /**
     * Equal only when all three fields match; areEqual treats two null fileModels as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShortVideoHeaderModel)) {
            return false;
        } else {
            ShortVideoHeaderModel model = (ShortVideoHeaderModel)other;
            if (!Intrinsics.areEqual(this.garbageSize, model.garbageSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileModel, model.fileModel)) {
                return false;
            } else {
                return this.openType == model.openType;
            }
        }
    }

    /**
     * Computed as (sizeHash*31 + modelHash)*31 + openType, with a null fileModel counting as 0.
     * For example, sizeHash h, a null model and openType 2 give 961h + 2.
     */
    public int hashCode() {
        int sizeHash = this.garbageSize.hashCode();
        int modelHash = 0;
        int result = sizeHash * 31;
        CardCache model = this.fileModel;
        if (model != null) {
            modelHash = model.hashCode();
        }

        return (result + modelHash) * 31 + Integer.hashCode(this.openType);
    }

    @NotNull
    public String toString() {
        String size = this.garbageSize;
        CardCache model = this.fileModel;
        // The fileModel is labelled fm in the output.
        return "ShortVideoHeaderModel(garbageSize=" + size + ", fm=" + model + ", openType=" + this.openType + ")";
    }
}
