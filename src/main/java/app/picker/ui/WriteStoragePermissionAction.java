/*
 * Callback that shows the write-storage rationale; its action is PickerPermissionLambda kind 2,
 * which calls checkCameraPermission(false) on the same fragment.
 */
package app.picker.ui;

import app.function.Function0;

import ru.renlero.seller_app.R;

public final class WriteStoragePermissionAction implements Function0 {
    public final ImagePickerFragment fragment;

    public WriteStoragePermissionAction(final ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.permissionHelper.showRationale(R.string.ef_msg_no_write_external_permission, new PickerPermissionLambda(this.fragment, 2));
        return kotlin.Unit.INSTANCE;
    }
}
