/*
 * List entity that binds its own row: the adapter passes in the view holder and itself, and the
 * item fills in the views.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ItemBinder extends MultiItemEntity {

    void bindView(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> baseMultiItemQuickAdapter);

}
