/*
 * Lists the four choices of a media-picking dialog, each with a title string resource and an
 * optional icon drawable.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment;

import ru.renlero.seller_app.R;

public enum PickMediaItem {
    GALLERY(R.string.pick_media_from_gallery, Integer.valueOf(R.drawable.ic_m_upload)),
    YANDEX(R.string.pick_media_from_yandex, null, 2),
    CAMERA(R.string.pick_media_from_camera, null, 2),
    CANCEL(R.string.pick_media_cancel, null, 2);
    
    /**
     * Nullable, and only GALLERY gets a drawable, so check for null before loading an icon.
     */
    public final Integer iconRes;
    public final int titleRes;

    // Default-arguments form: the icon is left at its default (none)
    PickMediaItem(int titleRes, Integer iconRes, int defaultsMask) {
        this.titleRes = titleRes;
        this.iconRes = null;
    }

    PickMediaItem(int titleRes, Integer iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
