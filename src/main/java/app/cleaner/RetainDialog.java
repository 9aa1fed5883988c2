/*
 * Dialog with a message, a clean button, a cancel button and a close button. The constructor
 * inflates the layout, binds the views and applies the texts; a null or empty text hides its view.
 * Button clicks call the Callback and then dismiss. Dismiss and cancel both report onDismissed, so
 * a clean click reaches the callback as onCleanClick followed by onDismissed.
 */
package app.cleaner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RetainDialog extends Dialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    public interface Callback extends RetainDialogListener {
        void onDismissed();
    }

    public TextView contentText;
    public ImageView closeButton;
    public TextView cleanButton;
    public TextView cancelButton;
    public Callback callback;

    /**
     * The order matters: findViewById needs the content view set first, and the setters return
     * early if the views are not yet bound.
     */
    public RetainDialog(Context context, String content, String cleanButtonText,
                        String cancelButtonText) {
        super( context, R.style.virus_dialog );
        setContentView( R.layout.common_retain_dialog );
        bindViews();
        setContentText( content );
        setCleanText( cleanButtonText );
        setCancelText( cancelButtonText );
    }

    private void bindViews() {
        contentText = findViewById( R.id.tv_dialog_content );
        closeButton = findViewById( R.id.btn_close );
        cleanButton = findViewById( R.id.btn_dialog_clean );
        cancelButton = findViewById( R.id.btn_cancel );

        closeButton.setOnClickListener( this );
        cleanButton.setOnClickListener( this );
        cancelButton.setOnClickListener( this );

        // Dialog keeps one dismiss listener and one cancel listener, so a later external
        // setOnDismissListener or setOnCancelListener replaces these and onDismissed stops firing
        // for that path.
        this.setOnDismissListener( this );
        this.setOnCancelListener( this );
    }

    public void setContentText(CharSequence text) {
        if (contentText == null) {
            return;
        }

        if (TextUtils.isEmpty( text )) {
            contentText.setVisibility( View.GONE );
        } else {
            contentText.setVisibility( View.VISIBLE );
            contentText.setText( text );
        }
    }

    public void setCleanText(CharSequence text) {
        if (cleanButton == null) {
            return;
        }
        if (TextUtils.isEmpty( text )) {
            cleanButton.setVisibility( View.GONE );
        } else {
            cleanButton.setVisibility( View.VISIBLE );
            cleanButton.setText( text );
        }
    }

    /**
     * Sets visibility directly, so it can show a button that setCleanText hid for empty text.
     */
    public void setCleanVisibility(int visibility) {
        if (cleanButton != null) {
            cleanButton.setVisibility( visibility );
        }
    }

    public void setCancelVisibility(int visibility) {
        if (cancelButton != null) {
            cancelButton.setVisibility( visibility );
        }
    }

    /**
     * Follows the same rule as setCleanText: empty text hides the button, anything else shows it
     * with that text.
     */
    public void setCancelText(CharSequence text) {
        if (cancelButton == null) {
            return;
        }

        if (TextUtils.isEmpty( text )) {
            cancelButton.setVisibility( View.GONE );
        } else {
            cancelButton.setVisibility( View.VISIBLE );
            cancelButton.setText( text );
        }

        if (cancelButton != null && !TextUtils.isEmpty( text )) {
            cancelButton.setText( text );
        }
    }

    /**
     * The close button only dismisses; the callback learns of it through onDismissed alone.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_dialog_clean) {
            if (callback != null) {
                callback.onCleanClick();
            }
            dismiss();
        } else if (id == R.id.btn_cancel) {
            if (callback != null) {
                callback.onCancelClick();
            }
            dismiss();
        } else if (id == R.id.btn_close) {
            dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onDismissed();
        }
    }

    /**
     * Dialog.cancel also dismisses, so a back press or outside touch reaches onDismissed through
     * both this method and onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
