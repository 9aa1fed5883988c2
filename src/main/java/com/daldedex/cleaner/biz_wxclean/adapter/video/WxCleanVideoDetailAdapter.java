/*
 * Registers three layouts by view type, matching the image page's set, with one grid row per age
 * group. Each item binds itself through ItemBinder.
 */
package com.daldedex.cleaner.biz_wxclean.adapter.video;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.cleaner.ItemBinder;
import app.cleaner.R;

/**
 * The list of a WeChat video detail page: a header (type 0), the age groups (type 1) and, under each,
 * one grid of its videos (type 2). Every row binds itself.
 */
public class WxCleanVideoDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public WxCleanVideoDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_wx_clean_detail_header);
        addItemType(1, R.layout.item_wx_clean_detail_group);
        addItemType(2, R.layout.item_wx_clean_detail_grid);
    }

    /**
     * Every item must implement ItemBinder, or the cast throws ClassCastException when that row
     * binds.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        ((ItemBinder) item).bindView(holder, this);
    }
}
