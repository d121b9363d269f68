package ru.renlero.seller.products

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeDialogFragment
import ru.renlero.seller_app.R
import stubs.server.editCreateState

/**
 * In the running app: the media editor's add-video tile opens the YouTube link dialog; the copied link pasted
 * and confirmed becomes one of the product's videos, saved on the stand-in.
 */
@RunWith(AndroidJUnit4::class)
class YouTubeLinkTest : ProductsAppTest() {

    @Test
    fun aYouTubeLinkPastedInTheDialogIsSavedAsTheProductsVideo() {
        val app = openMediaEditor()
        val link = "https://www.youtube.com/watch?v=bench42"
        (app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, link))
        app.click("products_edit_create_media_add_video_button")
        app.awaitShown<PickFromYouTubeDialogFragment>()
        app.clickText(app.string(R.string.edit_media_pick_from_youtube_button))
        app.awaitText(link)
        app.clickText(app.string(R.string.product_detail_edit_save_button_label))
        // The dialog is searched for in each top-level fragment's child manager; waiting until
        // none holds it keeps the confirm tap from running while the dialog is still up.
        await({ "dialog still shown: ${app.texts()}" }) { app.activity.supportFragmentManager.fragments.none { host ->
            host.childFragmentManager.fragments.any { it is PickFromYouTubeDialogFragment } } }
        app.click("products_edit_create_media_confirm_button")
        // The videos list must equal the one link exactly, so a missing or repeated save fails the
        // check.
        await({ "saved: ${backend.editCreateState.media["b1"]}" }) { backend.editCreateState.media["b1"]?.videos == listOf(link) }
    }
}
