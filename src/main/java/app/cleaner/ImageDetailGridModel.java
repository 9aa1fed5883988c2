/*
 * Wraps a non-null list of VideoItemBinder items as one grid entry. The constructor stores the
 * caller's list reference directly, with no copy. Later changes to that list therefore show
 * through getModels, getModelList, equals and hashCode. Equality and hash both come from the list,
 * so two models are equal when their lists hold equal elements in the same order.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ImageDetailGridModel {
    @NotNull
    public final List<VideoItemBinder> models;

    public ImageDetailGridModel(@NotNull List<VideoItemBinder> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
    }

    @NotNull
    public final List<VideoItemBinder> getModels() {
        return this.models;
    }

    // Copies the model; arguments whose bits are set in mask are taken from the source instance.
    public static ImageDetailGridModel copy$default(ImageDetailGridModel using, List list, int mask, Object ignored) {
        // With mask 1 the new instance shares the source's list object itself, not a copy of it.
        if ((mask & 1) != 0) {
            list = using.models;
        }
        return using.copy(list);
    }

    @NotNull
    public final List<VideoItemBinder> getModelList() {
        return this.models;
    }

    @NotNull
    public final ImageDetailGridModel copy(@NotNull List<VideoItemBinder> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        return new ImageDetailGridModel(models);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDetailGridModel)) {
            return false;
        }
        ImageDetailGridModel that = (ImageDetailGridModel) other;
        if (!Intrinsics.areEqual(this.models, that.models)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result depends on the current contents of the list, so it changes whenever the
        // shared list is modified.
        return this.models.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "WxCleanImageDetailGridModel(models=" + this.models + ')';
    }
}
