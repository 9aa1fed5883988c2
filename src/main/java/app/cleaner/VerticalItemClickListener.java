/*
 * Opens the clicked list row's file according to its fileType code. Codes 2, 14, 12, 8, 15 and 11
 * go to FileOpener.openFile, 4 opens FileReviewActivity, 5 and 6 go to the video and audio
 * viewers, and other codes do nothing. For code 4 the list and position reach the review screen
 * through static ReviewState rather than intent extras.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

public class VerticalItemClickListener implements View.OnClickListener {
    public final FileVerticalCommonRecyclerAdapter verticalAdapter;
    public final FileItem fileItem;
    public final BaseViewHolder holder;

    public VerticalItemClickListener(FileVerticalCommonRecyclerAdapter adapter, FileItem item, BaseViewHolder holder) {
        this.verticalAdapter = adapter;
        this.fileItem = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Text, document and archive types are handed to an external app
        if (fileItem.fileType == 2
                || fileItem.fileType == 14
                || fileItem.fileType == 12
                || fileItem.fileType == 8
                || fileItem.fileType == 15
                || fileItem.fileType == 11) {
            // openFile chooses by the path's extension, not by fileType, so an item of these types
            // whose path has an unlisted extension opens nothing.
            FileOpener.openFile(v.getContext(), fileItem.path);
        } else if (fileItem.fileType == 4) {
            // Images open in the in-app viewer together with the whole list

            ReviewState.currentPosition = holder.getAdapterPosition();

            // addAll appends the adapter's whole list to the shared ReviewState list, so the
            // stored position matches an index in it only when that list was empty beforehand.
            ReviewState.getFiles().addAll(verticalAdapter.getData());

            Context context = holder.getConvertView().getContext();

            Intent intent = new Intent(context, FileReviewActivity.class);

            // Started from the holder's view context with no extra flags, unlike FileOpener's
            // intents, which add NEW_TASK.
            context.startActivity(intent);

        } else if (fileItem.fileType == 5) {

            FileOpener.openVideo(v.getContext(), fileItem.path);

        } else if (fileItem.fileType == 6) {

            FileOpener.openAudio(v.getContext(), fileItem.path);

        }
    }
}
