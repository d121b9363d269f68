/*
 * Callback whose kind picks the action. Kind 0 shows the no-camera-permission rationale with
 * SettingsAction as its action, and kind 1 reloads the fragment's images. Any other kind calls
 * reportFullyDrawn on a ComponentActivity target.
 */
package app.picker.ui;

import androidx.activity.ComponentActivity;

import app.function.Function0;

import ru.renlero.seller_app.R;

public final class PickerAction implements Function0 {
    public final int kind;
    public final Object target;

    public PickerAction(int n, Object o) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((ImagePickerFragment) target).permissionHelper.showRationale(R.string.ef_msg_no_camera_permission, new SettingsAction((ImagePickerFragment) target));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                boolean logEnabled = ImagePickerFragment.LOG_ENABLED;
                ((ImagePickerFragment) target).reloadImages();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int m = ComponentActivity.M;
                ((ComponentActivity) target).reportFullyDrawn();
                // This branch returns null, while the other two return Unit.
                return null;
            }
        }
    }
}
