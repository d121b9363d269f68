/*
 * ContentObserver that reloads the image picker's images on every change notification, delivered
 * through the Handler given at construction; the selfChange flag is ignored.
 */
package app.picker.ui;

import android.database.ContentObserver;
import android.os.Handler;

public final class CameraContentObserver extends ContentObserver {
    public final ImagePickerFragment picker;

    public CameraContentObserver(final ImagePickerFragment imagePickerFragment, final Handler handler) {
        super(handler);
        this.picker = imagePickerFragment;
    }

    @Override
    public final void onChange(final boolean b) {
        boolean logEnabled = ImagePickerFragment.LOG_ENABLED;
        this.picker.reloadImages();
    }
}
