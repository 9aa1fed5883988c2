package app.cleaner;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.Metadata;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0015\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002$%B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u001e\u001a\u00020\u001fH\u0016J\u0012\u0010 \u001a\u00020\u001f2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0014J\u0006\u0010#\u001a\u00020\u001fR\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\b\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0017\u001a\u0004\u0018\u00010\u0001X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001c\u0010\u001d\u00a8\u0006&"}, d2 = {"Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog;", "Landroid/app/AlertDialog;", "mContext", "Landroid/content/Context;", "deleteCount", "", "cancelOnclickListener", "Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$CancelOnclickListener;", "deleteOnclickListener", "Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$DeleteOnclickListener;", "(Landroid/content/Context;ILcom/daldedex/spacefile/common/SpaceFileDeleteDialog$CancelOnclickListener;Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$DeleteOnclickListener;)V", "getCancelOnclickListener", "()Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$CancelOnclickListener;", "setCancelOnclickListener", "(Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$CancelOnclickListener;)V", "getDeleteCount", "()I", "setDeleteCount", "(I)V", "getDeleteOnclickListener", "()Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$DeleteOnclickListener;", "setDeleteOnclickListener", "(Lcom/daldedex/spacefile/common/SpaceFileDeleteDialog$DeleteOnclickListener;)V", "loadingDialog", "getLoadingDialog", "()Landroid/app/AlertDialog;", "setLoadingDialog", "(Landroid/app/AlertDialog;)V", "getMContext", "()Landroid/content/Context;", "dismiss", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "showDeleteLoading", "CancelOnclickListener", "DeleteOnclickListener", "biz-spacefile_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class DeleteConfirmDialog extends AlertDialog {
    @NotNull
    public final Context mContext;
    public int deleteCount;
    @NotNull
    public DeleteOnclickListener deleteOnclickListener;
    @NotNull
    public CancelOnclickListener cancelOnclickListener;
    @Nullable
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_file_common_delete_dialog);
        AppTextView appTextView = (AppTextView) findViewById(R.id.space_file_delete_title);
        appTextView.setText("确认删除" + this.deleteCount + "个文件");
        ClickableButton appButton = (ClickableButton) findViewById(R.id.space_file_delete_btn);
        appButton.setOnClickListener(view -> onDeleteClick(this, view));
        ClickableButton appButton2 = (ClickableButton) findViewById(R.id.space_file_cancel_btn);
        appButton2.setOnClickListener(view -> onCancelClick(this, view));
    }

    public static final void onDeleteClick(DeleteConfirmDialog spaceFileDeleteDialog, View view) {
        spaceFileDeleteDialog.getDeleteOnclickListener().onDelete(spaceFileDeleteDialog);
    }

    public static final void onCancelClick(DeleteConfirmDialog spaceFileDeleteDialog, View view) {
        spaceFileDeleteDialog.getCancelOnclickListener().onCancel(spaceFileDeleteDialog);
        spaceFileDeleteDialog.dismiss();
    }

    public DeleteConfirmDialog(@NotNull Context context, int deleteCount, @NotNull CancelOnclickListener cancelOnclickListener, @NotNull DeleteOnclickListener deleteOnclickListener) {
        super(context);
        this.mContext = context;
        this.deleteCount = deleteCount;
        this.cancelOnclickListener = cancelOnclickListener;
        this.deleteOnclickListener = deleteOnclickListener;
    }

    @NotNull
    public final Context getMContext() {
        return this.mContext;
    }

    public final int getDeleteCount() {
        return this.deleteCount;
    }

    public final void setDeleteCount(int i) {
        this.deleteCount = i;
    }

    @NotNull
    public final DeleteOnclickListener getDeleteOnclickListener() {
        return this.deleteOnclickListener;
    }

    public final void setDeleteOnclickListener(@NotNull DeleteOnclickListener deleteOnclickListener) {
        this.deleteOnclickListener = deleteOnclickListener;
    }

    @NotNull
    public final CancelOnclickListener getCancelOnclickListener() {
        return this.cancelOnclickListener;
    }

    public final void setCancelOnclickListener(@NotNull CancelOnclickListener cancelOnclickListener) {
        this.cancelOnclickListener = cancelOnclickListener;
    }

    @Nullable
    public final AlertDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final void setLoadingDialog(@Nullable AlertDialog alertDialog) {
        this.loadingDialog = alertDialog;
    }

    public final void showDeleteLoading() {
        this.loadingDialog = DeleteLoadingDialogs.createLoadingDialog(this.mContext);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AlertDialog alertDialog = this.loadingDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public interface CancelOnclickListener {
        void onCancel(@NotNull DeleteConfirmDialog deleteConfirmDialog);
    }

    public interface DeleteOnclickListener {
        void onDelete(@NotNull DeleteConfirmDialog deleteConfirmDialog);
    }
}
