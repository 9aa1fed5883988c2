/*
 * Screen that asks for write access to external storage. A tap on the button sets
 * permissionRequested. If the pending flag from an earlier permanent denial is set, the tap opens
 * the permission settings; otherwise it runs a runtime request handled by
 * StoragePermissionCallback. When the screen comes back, onResume finishes it only if all three
 * hold: the button was tapped, the permission is now held, and the pending flag is set. It then
 * reports the grant to the shared PermissionStore and clears the flag.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(
        path = "/common/permissions_storage"
)
public final class StoragePermissionActivity extends BaseActivity {
    /**
     * Stays false until the first tap, so a resume before any request never finishes the screen.
     */
    public boolean permissionRequested;
    @NotNull
    public final List<String> storagePermissions = ListUtils.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});

    public final boolean isPermissionRequested() {
        return this.permissionRequested;
    }

    public final void setPermissionRequested(boolean requested) {
        this.permissionRequested = requested;
    }

    @NotNull
    public final List<String> getStoragePermissions() {
        return this.storagePermissions;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_permissions_storage);

        // The same store instance goes to the callback, so grants and denials from the runtime
        // request reach it.
        PermissionStore navigator = PermissionStore.getInstance();

        ClickableButton btnRequest = this.findViewById(R.id.per_sd_btn);
        btnRequest.setOnClickListener((view) -> {
            this.permissionRequested = true;
            // after a permanent denial only the system settings can grant the permission
            if (PrefsHelper.getBoolean(PermissionStore.KEY_STORAGE_PENDING, false)) {
                PermissionUtils.openPermissionSettings(this, this.getStoragePermissions());
            } else {
                PermissionUtils.with(this).permissions(this.getStoragePermissions()).callback(new StoragePermissionCallback(this, navigator));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The store is released on every destroy, whether or not the permission was granted.
        PermissionStore.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because a grant made in system settings only shows up when the
        // user returns here.
        boolean hasStorage = PermissionUtils.hasPermissions((Context)this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        boolean fromSettings = PrefsHelper.getBoolean(PermissionStore.KEY_STORAGE_PENDING, false);
        // Clearing the flag afterwards sends the next tap back to the normal runtime request.
        if (this.permissionRequested && hasStorage && fromSettings) {
            PermissionStore.getInstance().onPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE");
            PrefsHelper.putBoolean(PermissionStore.KEY_STORAGE_PENDING, false);
            this.finish();
        }

    }

    @Override
    @NotNull
    public String getPageName() {
        return "permissions_storage";
    }

    public void applyTheme() {
    }
}
