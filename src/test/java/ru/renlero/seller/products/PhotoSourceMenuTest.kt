package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaDialogFragment
import ru.renlero.seller_app.R

/**
 * EDIT-6 and EDIT-7 in the running app: the media editor's add-photo tile opens the photo source menu, whose
 * cloud-disk choice opens the link dialog.
 */
@RunWith(AndroidJUnit4::class)
class PhotoSourceMenuTest : ProductsAppTest() {

    @Test
    fun theAddPhotoTileOffersTheSourcesAndTheCloudDiskLink() {
        val app = openMediaEditor()
        app.click("products_edit_create_media_photos_list")
        app.awaitShown<PickMediaDialogFragment>(app.string(R.string.pick_media_link_from_yandex))
        app.clickText(app.string(R.string.pick_media_link_from_yandex))
        app.awaitShown<PickFromYandexDialogFragment>()
    }
}
