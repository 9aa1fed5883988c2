/*
 * Binds each VirusInfo to a result row showing its icon, title and content, and registers the
 * ignore button as a child click so those clicks go through the base adapter's child-click
 * handling. Every bound row view is appended to itemViews. RemoveItemAnimatorListener remembers a
 * row position and, once a removal animation ends, announces that removal and drops the view at
 * that index.
 */
package com.daldedex.cleaner.biz_virus.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.R;
import app.cleaner.NonNull;
import app.cleaner.Nullable;
import app.cleaner.VirusInfo;

/**
 * @Desc : 扫描结果Adapter
 */
public class VirusResultAdapter extends BaseQuickAdapter<VirusInfo, BaseViewHolder> {

    public Context            mContext;

    public List<View> itemViews = new ArrayList<>();

    public VirusResultAdapter(Context context, @Nullable List<VirusInfo> data) {
        super(R.layout.virus_item_list_result, data);
        this.mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VirusInfo virusInfo) {
        helper.setImageDrawable(R.id.img_open_protect, mContext.getResources().getDrawable(virusInfo.getDrawableId()));
        helper.setText(R.id.tv_open_protect, virusInfo.getTitle());
        helper.setText(R.id.tv_item_content, virusInfo.getContent());
        helper.addOnClickListener(R.id.btn_ignore_protect);
        itemViews.add(helper.itemView);
    }

    public class RemoveItemAnimatorListener implements Animator.AnimatorListener {

        public final int position;

        public RemoveItemAnimatorListener(int position) {
            this.position = position;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            notifyItemRemoved(position);
            // This uses the int overload of remove, so it drops the entry at that index rather
            // than an equal view. A position past the end of itemViews throws
            // IndexOutOfBoundsException.
            itemViews.remove(position);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
