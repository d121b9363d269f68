/*
 * Permission callback chosen by kind. Kind 0 opens the gallery. Kind 1 shows the write-storage
 * rationale, whose action is PickerLambda kind 1, which starts the camera. Any other kind checks
 * camera permission with false; WriteStoragePermissionAction creates kind 2 to reach that branch.
 */
package app.picker.ui;

import app.function.Function0;

import ru.renlero.seller_app.R;

public final class PickerPermissionLambda implements Function0 {
    public final int kind;
    public final ImagePickerFragment fragment;

    public PickerPermissionLambda(final ImagePickerFragment imagePickerFragment, int n) {
        this.kind = n;
        this.fragment = imagePickerFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (kind) {
            case 0: {
                boolean logEnabled = ImagePickerFragment.LOG_ENABLED;
                imagePickerFragment.startGallery();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                imagePickerFragment.permissionHelper.showRationale(R.string.ef_msg_no_write_external_permission, new PickerLambda(imagePickerFragment, 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean logEnabled2 = ImagePickerFragment.LOG_ENABLED;
                imagePickerFragment.checkCameraPermission(false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
