/*
 * PickerListener that only keeps a reference to an ImagePickerPresenter and declares no methods of
 * its own.
 */
package app.picker.ui;

import app.picker.listener.PickerListener;

public final class ImageListener implements PickerListener {
    public final ImagePickerPresenter presenter;

    public ImageListener(final ImagePickerPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
