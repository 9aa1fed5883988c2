/*
 * Lists duplicate-file groups, one card per group, each with a highlighted file count, a
 * highlighted reclaimable size and previews of up to the first four files. Preview slots are
 * addressed by index through getImageView and getTextView and filled by bindFileItem. They are
 * shown or hidden according to how many files the group holds. Tapping a card stores the group in
 * AppHolder and opens RedundantDetailsActivity with source extras.
 */
package com.daldedex.spacefile.redundant;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.cleaner.AppHolder;
import app.cleaner.RedundantDetailsActivity;
import app.cleaner.Nullable;
import app.cleaner.NonNull;
import app.cleaner.ColorResolver;
import app.cleaner.FileSizeFormatter;
import app.cleaner.FileItem;
import app.cleaner.DuplicateGroup;
import app.cleaner.ImageLoader5;
import app.cleaner.R;
import app.cleaner.FileTypeIconResolver;

public class RedundantRecyclerAdapter extends BaseQuickAdapter<DuplicateGroup, BaseViewHolder> {

    public RedundantRecyclerAdapter(@Nullable List<DuplicateGroup> datas) {
        super(R.layout.space_redundant_item_adapter_layout, datas);
    }

    public List<DuplicateGroup> getItems() {
        return getData();
    }

    /**
     * Maps slot index 0 to 3 to the matching file-name view; any other index yields null, so
     * callers must stay within 0..3.
     */
    public TextView getTextView(BaseViewHolder holder, int index) {
        if (index == 0) {
            return holder.getView(R.id.redundant_file_text_1);
        } else if (index == 1) {
            return holder.getView(R.id.redundant_file_text_2);
        } else if (index == 2) {
            return holder.getView(R.id.redundant_file_text_3);
        } else if (index == 3) {
            return holder.getView(R.id.redundant_file_text_4);
        }
        return null;
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, DuplicateGroup duplicateGroupBase) {

        // The group is read again from the data list at the holder's adapter position; the click
        // handler below uses the duplicateGroupBase parameter instead.
        DuplicateGroup duplicateGroup = getData().get(holder.getAdapterPosition());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.resolve(holder.getConvertView().getContext(), R.attr.tabBottomTintColor));
        String picText = "共" + duplicateGroup.fileCount + "个冗余文件";
        SpannableString sb = new SpannableString(picText);
        // The count starts after the one-character prefix, so its span runs from 1 to 1 + digits;
        // e.g. fileCount 12 has length 2, giving span [1, 3).
        sb.setSpan(colorSpan, 1, 1 + ("" + duplicateGroup.fileCount).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        String size = FileSizeFormatter.format(duplicateGroup.totalSize);
        String lengthText = "可节省存储" + size;
        SpannableString lengthStr = new SpannableString(lengthText);
        // The five-character prefix puts the size at index 5, so the span from 5 to 5 +
        // size.length() covers the whole formatted size at the end of the text.
        lengthStr.setSpan(colorSpan, 5, size.length() + 5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TextView redundant_file_size = holder.getView(R.id.redundant_file_size);
        TextView redundant_file_length = holder.getView(R.id.redundant_file_length);
        redundant_file_size.setText(sb);
        redundant_file_length.setText(lengthStr);

        List<FileItem> mItems = duplicateGroup.files;
        // Rows are recycled, so each branch sets the visibility of slots 2 to 4 itself, and slot 1
        // is never hidden. An empty files list matches no branch and leaves the row's previous
        // previews untouched.
        if (mItems.size() >= 4) {
            // The more-files indicator is shown only when the group holds more files than the four
            // preview slots.
            if (mItems.size() > 4) {
                holder.getView(R.id.space_more_file).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.redundant_file_item_4).setVisibility(View.VISIBLE);
            holder.getView(R.id.redundant_file_item_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.redundant_file_item_2).setVisibility(View.VISIBLE);

            // Only the first four files are previewed, even when the group has more.
            for (int i = 0; i < 4; i++) {
                ImageView imageView = getImageView(holder, i);
                TextView textView = getTextView(holder, i);
                if (i <= mItems.size() - 1) {
                    bindFileItem(imageView, textView, mItems.get(i));
                }
            }
        } else if (mItems.size() == 3) {
            holder.getView(R.id.space_more_file).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the empty slot's space, so the filled previews stay
            // in their positions.
            holder.getView(R.id.redundant_file_item_4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.redundant_file_item_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.redundant_file_item_2).setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                ImageView imageView = getImageView(holder, i);
                TextView textView = getTextView(holder, i);
                if (i <= mItems.size() - 1) {
                    bindFileItem(imageView, textView, mItems.get(i));
                }
            }
        } else if (mItems.size() == 2) {
            holder.getView(R.id.space_more_file).setVisibility(View.GONE);
            holder.getView(R.id.redundant_file_item_4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.redundant_file_item_3).setVisibility(View.INVISIBLE);
            holder.getView(R.id.redundant_file_item_2).setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                ImageView imageView = getImageView(holder, i);
                TextView textView = getTextView(holder, i);
                if (i <= mItems.size() - 1) {
                    bindFileItem(imageView, textView, mItems.get(i));
                }
            }
        } else if (mItems.size() == 1) {
            holder.getView(R.id.space_more_file).setVisibility(View.GONE);
            holder.getView(R.id.redundant_file_item_4).setVisibility(View.INVISIBLE);
            holder.getView(R.id.redundant_file_item_3).setVisibility(View.INVISIBLE);
            holder.getView(R.id.redundant_file_item_2).setVisibility(View.INVISIBLE);

            bindFileItem(getImageView(holder, 0), getTextView(holder, 0), mItems.get(0));
        }

        holder.setOnClickListener(R.id.redundant_adapter_layout, v -> {
            Intent intent = new Intent(v.getContext(), RedundantDetailsActivity.class);
            intent.putExtra("FROM_SOURCE", "space_redundant_file");
            intent.putExtra("ROOT_FROM_SOURCE", "main_tools");
            // The group is handed over through AppHolder rather than the Intent, and it is stored
            // before startActivity is called.
            AppHolder.setInstance(duplicateGroupBase);
            v.getContext().startActivity(intent);
        });

    }

    private void bindFileItem(ImageView imageView, TextView textView, FileItem item) {
        // Same icon choice as the details adapter: -1 shows the item's appDrawable, 4 loads from
        // the file path, and anything else is a drawable resource id.
        int FILE_TYPE_DRAW_RES_ID = FileTypeIconResolver.getFileTypeIconRes(item.fileType);
        if (FILE_TYPE_DRAW_RES_ID == -1) {
            imageView.setImageDrawable(item.appDrawable);
        } else {
            if (FILE_TYPE_DRAW_RES_ID == 4) {
                ImageLoader5.loadImage(imageView, item.path);
            } else {
                imageView.setImageResource(FILE_TYPE_DRAW_RES_ID);
            }
        }
        textView.setText(item.filename);
    }

    /**
     * Maps slot index 0 to 3 to its preview image view; other indexes yield null.
     */
    public ImageView getImageView(BaseViewHolder holder, int index) {
        if (index == 0) {
            return holder.getView(R.id.redundant_file_image_1);
        } else if (index == 1) {
            return holder.getView(R.id.redundant_file_image_2);
        } else if (index == 2) {
            return holder.getView(R.id.redundant_file_image_3);
        } else if (index == 3) {
            return holder.getView(R.id.redundant_file_image_4);
        }
        return null;
    }

}
