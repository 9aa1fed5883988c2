/*
 * Maps type 0 and type 1 to their two layouts and leaves all binding to the items themselves
 * through ItemBinder.
 */
package com.daldedex.cleaner.biz_garbage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.cleaner.ItemBinder;
import app.cleaner.R;

/**
 * The junk result list: a row per junk type (JunkTypeItem, type 0) that expands to a row per item
 * (ScanChildEntity, type 1); each row binds itself.
 */
public class ScanResultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    @SuppressWarnings("unchecked")
    public ScanResultAdapter(List<? extends MultiItemEntity> data) {
        // The unchecked cast only changes the static type, so a list of a subtype of
        // MultiItemEntity can be passed in.
        super((List<MultiItemEntity>) data);
        addItemType(0, R.layout.item_scan_result_type);
        addItemType(1, R.layout.item_scan_result_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item that is not an ItemBinder keeps the layout as it was inflated, with no data
        // bound to it.
        if (item instanceof ItemBinder) {
            ((ItemBinder) item).bindView(helper, this);
        }
    }
}
