/*
 * Confirmation dialog built from a fixed style and layout, with a message, a clean button, a
 * cancel button and a close icon. The constructor inflates the layout, binds and wires the views,
 * then fills the three texts. An empty text hides its view. Clean and cancel report to the
 * listener before dismissing, while close only dismisses. Every dismiss reaches onDismiss, and a
 * cancel also reaches onCancel, and both report onDismissed.
 */
package app.cleaner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class VirusDeleteDialog extends Dialog implements  View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * onCleanClick and onCancelClick, called from onClick, come from RetainDialogListener. This
     * interface adds the close notification.
     */
    public interface VirusDeleteListener extends RetainDialogListener{
        public void onDismissed();
    }

    /**
     * A null or empty text hides the cancel button, and any other text shows and sets it. The
     * method does nothing until initViews has bound the view.
     */
    public void setCancelText(CharSequence str){
        if (cancelButton == null) {
            return;
        }
        if(TextUtils.isEmpty(str)){
            cancelButton.setVisibility(View.GONE);
            return;
        }
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(str);
        if (cancelButton != null && !TextUtils.isEmpty(str)) {
            cancelButton.setText(str);
        }
    }

    public void setCleanText(CharSequence str){
        if (cleanButton == null) {
            return;
        }
        if(TextUtils.isEmpty(str)){
            cleanButton.setVisibility(View.GONE);
            return;
        }
        cleanButton.setVisibility(View.VISIBLE);
        cleanButton.setText(str);
    }

    /**
     * Unlike the button setters, both branches fall through to the end of the method. An empty
     * message hides the content view, and the old text stays set.
     */
    public void setContentText(CharSequence str) {
        if (contentView == null) {
            return;
        }
           if (TextUtils.isEmpty(str)) {
               contentView.setVisibility(View.GONE);
           }else {
               contentView.setVisibility(View.VISIBLE);
               contentView.setText(str);
           }
    }

    /**
     * Visibility is a View constant such as View.GONE. It can re-show a button that an empty text
     * hid, even with its old or empty label.
     */
    public void setCancelVisibility(int visibility){
        if(cancelButton != null){
            cancelButton.setVisibility(visibility);
        }
    }

    public void setCleanVisibility(int visibility){
        if(cleanButton != null){
            cleanButton.setVisibility(visibility);
        }
    }

    /**
     * This may stay null. Each callback checks it, so the dialog works without a listener.
     */
    public VirusDeleteListener listener;

    public void setListener(VirusDeleteListener virusDeleteListener){
        this.listener = virusDeleteListener;
    }

    public TextView cancelButton;
    public TextView cleanButton;
    public TextView contentView;
    public ImageView closeButton;

    /**
     * Order matters here. The layout must be set before initViews can find the views, and the
     * setters must run after it, or they return early on null views.
     */
    public VirusDeleteDialog(Context context, String content, String allCleanText, String cancelText) {
        super(context,  R.style.virus_dialog);
        setContentView( R.layout.virus_dialog_delete_view);
        initViews();
        setContentText(content);
        setCleanText(allCleanText);
        setCancelText(cancelText);
    }

    /**
     * The dialog registers itself for clicks on all three controls and for its own dismiss and
     * cancel events. This routes every exit through onClick, onDismiss or onCancel.
     */
    private void initViews() {
        contentView =  findViewById( R.id.tv_dialog_content);
        closeButton = findViewById( R.id.btn_close);
        cleanButton = findViewById( R.id.btn_dialog_clean);
        cancelButton = findViewById( R.id.btn_cancel);
        closeButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * A back press or outside tap cancels the dialog. A cancel is followed by a dismiss, so
     * onDismiss runs as well.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(this.listener != null){
            listener.onDismissed();
        }
    }


    /**
     * The listener is told before dismiss(), so its click handler runs while the dialog is still
     * showing. onDismissed follows through onDismiss.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_dialog_clean){
            if (listener != null) {
                listener.onCleanClick();
            }
            dismiss();
        }else if(view.getId() == R.id.btn_cancel){
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }else if(view.getId() == R.id.btn_close){
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if(this.listener != null){
            listener.onDismissed();
        }
    }
}
