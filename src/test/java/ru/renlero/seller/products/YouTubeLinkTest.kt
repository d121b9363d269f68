package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeDialogFragment

/** EDIT-8 in the running app: the media editor's add-video tile opens the YouTube link dialog. */
@RunWith(AndroidJUnit4::class)
class YouTubeLinkTest : ProductsAppTest() {

    @Test
    fun theAddVideoTileOpensTheYouTubeLinkDialog() {
        val app = openMediaEditor()
        app.click("products_edit_create_media_add_video_button")
        app.awaitShown<PickFromYouTubeDialogFragment>()
    }
}
