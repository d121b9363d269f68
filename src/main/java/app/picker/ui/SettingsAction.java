/*
 * Callback that calls updateCameraState(false) on its fragment; PickerAction kind 0 attaches it to
 * the no-camera-permission rationale.
 */
package app.picker.ui;

import app.function.Function0;

public final class SettingsAction implements Function0 {
    public final ImagePickerFragment fragment;

    public SettingsAction(final ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean logEnabled = ImagePickerFragment.LOG_ENABLED;
        this.fragment.updateCameraState(false);
        return kotlin.Unit.INSTANCE;
    }
}
