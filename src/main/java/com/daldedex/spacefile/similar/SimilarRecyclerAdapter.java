/*
 * Lists similar-photo groups, one card per group, each with a highlighted photo count, a
 * highlighted reclaimable size and thumbnails of up to three files. The visible thumbnail slots
 * follow the group's file count. Tapping a card stores the group in SpaceFileCache, then opens
 * SimilarDetailsActivity with source extras.
 */
package com.daldedex.spacefile.similar;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.cleaner.SpaceFileCache;
import app.cleaner.SimilarDetailsActivity;
import app.cleaner.Nullable;
import app.cleaner.NonNull;
import app.cleaner.ColorResolver;
import app.cleaner.FileSizeFormatter;
import app.cleaner.SimilarGroup;
import app.cleaner.ImageLoader5;
import app.cleaner.MediaFileInfo;
import app.cleaner.R;

public class SimilarRecyclerAdapter extends BaseQuickAdapter<SimilarGroup, BaseViewHolder> {

    public SimilarRecyclerAdapter(@Nullable List<SimilarGroup> datas) {
        super(R.layout.similar_item_adapter_layout, datas);
    }

    public List<SimilarGroup> getItems() {
        return getData();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SimilarGroup similarVO) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.resolve(holder.getConvertView().getContext(), R.attr.tabBottomTintColor));
        String pictureStr = "共" + similarVO.count + "张相似照片";
        SpannableString picCount = new SpannableString(pictureStr);
        // The count follows the one-character prefix, so the span runs from 1 to 1 + digits; e.g.
        // count 7 gives span [1, 2).
        picCount.setSpan(colorSpan, 1, 1 + ("" + similarVO.count).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        String size = FileSizeFormatter.format(similarVO.totalSize);
        String sizeText = "可节省存储" + size;
        SpannableString sb = new SpannableString(sizeText);
        // Five prefix characters put the formatted size at index 5, and the span ends at 5 +
        // size.length(), the end of the text.
        sb.setSpan(colorSpan, 5, size.length() + 5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.similar_item_pic_size,picCount).setText(R.id.similar_item_pic_length,sb);

        List<MediaFileInfo> mItems = similarVO.files;
        // Slot 1 is never hidden, while slots 2 and 3 are set VISIBLE or INVISIBLE in each branch
        // because views are recycled; INVISIBLE keeps their space. An empty files list matches no
        // branch and changes nothing.
        if (similarVO.files.size() >= 3) {
            holder.getView(R.id.similar_item_image_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.similar_item_image_2).setVisibility(View.VISIBLE);
            // Groups larger than three still preview only their first three files.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = getImageView(holder, i);
                if (i <= mItems.size() - 1) {
                    ImageLoader5.loadImage(imageView, mItems.get(i).filePath);
                }
            }
        } else if (similarVO.files.size() == 2) {
            holder.getView(R.id.similar_item_image_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.similar_item_image_3).setVisibility(View.INVISIBLE);
            for (int i = 0; i < 2; i++) {
                ImageView imageView = getImageView(holder, i);
                if (i <= mItems.size() - 1) {
                    ImageLoader5.loadImage(imageView, mItems.get(i).filePath);
                }
            }
        } else if (similarVO.files.size() == 1) {
            holder.getView(R.id.similar_item_image_3).setVisibility(View.INVISIBLE);
            holder.getView(R.id.similar_item_image_2).setVisibility(View.INVISIBLE);
            ImageLoader5.loadImage(getImageView(holder, 0), mItems.get(0).filePath);
        }

        holder.setOnClickListener(R.id.similar_pic_layout,v->{
            Intent intent = new Intent(v.getContext(), SimilarDetailsActivity.class);
            // The group is passed through SpaceFileCache rather than the Intent, and it is stored
            // before startActivity is called.
            SpaceFileCache.setCurrentResult(similarVO);
            intent.putExtra("FROM_SOURCE", "space_similar_file");
            intent.putExtra("ROOT_FROM_SOURCE", "main_tools");
            v.getContext().startActivity(intent);
        });

    }

    /**
     * Maps slot index 0 to 2 to its thumbnail view; any other index yields null.
     */
    public ImageView getImageView(BaseViewHolder holder, int index) {
        if (index == 0) {
            return holder.getView(R.id.similar_image_1);
        } else if (index == 1) {
            return holder.getView(R.id.similar_image_2);
        } else if (index == 2) {
            return holder.getView(R.id.similar_image_3);
        }
        return null;
    }

}
