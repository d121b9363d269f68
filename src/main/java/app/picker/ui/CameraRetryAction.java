/*
 * Callback that starts the camera on its fragment and returns Unit; PickerLambda kind 0 offers it
 * as the action of the camera-permission rationale.
 */
package app.picker.ui;

import app.function.Function0;

public final class CameraRetryAction implements Function0 {
    public final ImagePickerFragment fragment;

    public CameraRetryAction(final ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean logEnabled = ImagePickerFragment.LOG_ENABLED;
        this.fragment.startCamera();
        return kotlin.Unit.INSTANCE;
    }
}
