/*
 * Opens a tapped grid item according to its numeric fileType. Codes 2, 14, 12, 8, 15 and 11 go to
 * FileOpener.openFile, 5 to openVideo and 6 to openAudio, while 4 starts FileReviewActivity after
 * the tapped position and the adapter's data are placed in ReviewState.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldedex.spacefile.redundant.RedundantDetailsRecyclerAdapter;

public class RedundantItemClickListener implements View.OnClickListener {

    public final RedundantDetailsRecyclerAdapter adapter;
    public final FileItem item;
    public final BaseViewHolder holder;

    public RedundantItemClickListener(RedundantDetailsRecyclerAdapter adapter, FileItem item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int fileType = item.fileType;
        // Any fileType outside the listed codes and 4, 5 and 6 falls through every branch, and the
        // tap does nothing.
        if (fileType != 2 && fileType != 14 && fileType != 12 && fileType != 8 && fileType != 15 && fileType != 11) {
            if (fileType != 4) {
                if (fileType == 5) {
                    FileOpener.openVideo(v.getContext(), item.path);
                } else if (fileType == 6) {
                    FileOpener.openAudio(v.getContext(), item.path);
                }
            } else {
                // The holder's adapter position indexes the tapped item within the adapter's data
                // being added to ReviewState.
                ReviewState.currentPosition = holder.getAdapterPosition();
                // addAll adds the adapter's items to whatever ReviewState.getFiles() already
                // holds; nothing here clears that collection first.
                ReviewState.getFiles().addAll(adapter.getData());
                Context context = holder.getConvertView().getContext();
                context.startActivity(new Intent(context, FileReviewActivity.class));
            }
        } else {
            FileOpener.openFile(v.getContext(), item.path);
        }
    }
}
