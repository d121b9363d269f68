/*
 * Display contract: show and hide loading, toggle the camera, show images, folders or errors, and
 * report a selected image.
 */
package app.picker.ui;

import app.picker.model.ImageFolder;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface PickerView {
    void showLoading();

    void setCameraEnabled(boolean z);

    void showImages(List<Image> list, List<ImageFolder> list2);

    void hideLoading();

    void showError(Throwable th);

    void onImageSelected(Image image, int i);

    void showFolder(List<Image> list);
}
