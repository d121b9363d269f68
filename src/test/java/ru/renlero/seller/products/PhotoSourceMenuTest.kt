package ru.renlero.seller.products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexDialogFragment
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaDialogFragment
import ru.renlero.seller_app.R
import stubs.server.editCreateState

/**
 * In the running app: the media editor's add-photo tile opens the photo source menu, whose
 * cloud-disk choice opens the link dialog; the folder's link typed there brings its photo into the photos.
 */
@RunWith(AndroidJUnit4::class)
class PhotoSourceMenuTest : ProductsAppTest() {

    @Test
    fun theCloudDiskLinksPhotoIsAddedToThePhotos() {
        val link = "https://disk.example/d/bench"
        backend.editCreateState.diskFolders[link] = listOf("oak.jpg")
        val app = openMediaEditor()
        app.click("products_edit_create_media_photos_list")
        app.awaitShown<PickMediaDialogFragment>(app.string(R.string.pick_media_link_from_yandex))
        app.clickText(app.string(R.string.pick_media_link_from_yandex))
        app.awaitShown<PickFromYandexDialogFragment>()
        // The dialog's link field (the last text field: the editor's own fields are drawn first).
        await({ "no field: ${app.texts()}" }) { app.nodes().any { SemanticsActions.SetText in it.config } }
        app.nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(link))
        app.awaitText(link)
        app.clickText(app.string(R.string.edit_media_pick_from_yandex_button))
        fun SemanticsNode.tags(): List<String?> = listOf(config.getOrNull(SemanticsProperties.TestTag)) + children.flatMap { it.tags() }
        await({ "no photo in ${app.tagged("products_edit_create_media_photos_list")?.tags()}" }) {
            app.tagged("products_edit_create_media_photos_list")?.tags()?.contains("listItem_0") == true
        }
    }
}
