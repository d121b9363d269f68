/*
 * Camera callback chosen by kind. Kind 0 shows the no-camera-permission rationale, whose action,
 * CameraRetryAction, starts the camera; any other kind starts the camera directly.
 * PickerPermissionLambda creates kind 1 as the action of the write-storage rationale.
 */
package app.picker.ui;

import app.function.Function0;

import ru.renlero.seller_app.R;

public final class PickerLambda implements Function0 {
    public final int kind;
    public final ImagePickerFragment fragment;

    public PickerLambda(final ImagePickerFragment imagePickerFragment, int n) {
        this.kind = n;
        this.fragment = imagePickerFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (kind) {
            case 0: {
                imagePickerFragment.permissionHelper.showRationale(R.string.ef_msg_no_camera_permission, new CameraRetryAction(imagePickerFragment));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean logEnabled = ImagePickerFragment.LOG_ENABLED;
                imagePickerFragment.startCamera();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
