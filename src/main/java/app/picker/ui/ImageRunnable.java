/*
 * Runnable that casts the presenter's u field to PickerView and reports the stored image and its
 * index through onImageSelected; the cast fails if u is not a PickerView.
 */
package app.picker.ui;

import com.esafirm.imagepicker.model.Image;

public final class ImageRunnable implements Runnable {
    public final ImagePickerPresenter presenter;
    public final Image image;
    public final int index;

    public ImageRunnable(final ImagePickerPresenter presenter, final Image image, final int index) {
        this.presenter = presenter;
        this.image = image;
        this.index = index;
    }

    @Override
    public final void run() {
        ((PickerView) this.presenter.u).onImageSelected(this.image, this.index);
    }
}
