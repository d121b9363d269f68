package ru.renlero.seller.products

import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller_app.R
import stubs.server.StandInMedia
import stubs.server.editCreateState

/**
 * In the running app: a product's menu in the list opens the product's media editor, whose photos'
 * edit button offers to delete them; the bottom button ends the edit, then saves: the stand-in keeps the photos left
 * and the list is back, saying so.
 */
@RunWith(AndroidJUnit4::class)
class EditMediaFromMenuTest : ProductsAppTest() {

    @Test
    fun aPhotoDeletedInTheMediaEditorIsSaved() {
        val photos = listOf("https://cdn.example/p/a.jpg", "https://cdn.example/p/b.jpg", "https://cdn.example/p/c.jpg")
        backend.editCreateState.media["b1"] = StandInMedia(photos, emptyList(), "")
        val app = openMediaEditor()
        app.click("products_edit_create_media_edit_photos_button")
        await({ "no delete buttons: ${app.texts()}" }) { app.tagged("products_edit_create_media_delete_photos_button") != null }
        // The photos wiggle while being edited and stay drawn: no layer above any of them fades it.
        val items = app.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("listItem_") == true }
        val alphas = items.flatMap { photo ->
            generateSequence(photo.layoutInfo) { it.parentInfo }.flatMap { it.getModifierInfo() }
                .mapNotNull { (it.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { e -> e.name == "alpha" }?.value }
                .toList()
        }
        assertTrue("${items.size} photos, layer alphas $alphas", items.size == 3 && alphas.all { it == 1f })
        // The last photo deleted: a, b.
        app.click("products_edit_create_media_delete_photos_button")
        app.click("products_edit_create_media_confirm_button") // ends the edit
        await({ "still editing" }) { app.tagged("products_edit_create_media_delete_photos_button") == null }
        app.click("products_edit_create_media_confirm_button") // saves and leaves
        await({ "saved: ${backend.editCreateState.media["b1"]}" }) {
            backend.editCreateState.media["b1"]?.images == photos.take(2)
        }
        // The list hears back_edit_media and says the changes are saved.
        app.awaitShown<ProductsFragment>(app.string(R.string.edit_media_save_changes_popup))
    }
}
