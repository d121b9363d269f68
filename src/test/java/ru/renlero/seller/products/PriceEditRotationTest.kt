/*
 * Opens product b1's price editor from the context menu of the products list and types 1500. It
 * then rotates to landscape through the activity controller and checks that the editor shows again
 * with 1500 still in its field.
 */
package ru.renlero.seller.products

import android.content.res.Configuration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceFragment

/** In the running app: a price typed in the editor (opened from the list) stays after the screen is rotated. */
@RunWith(AndroidJUnit4::class)
class PriceEditRotationTest : ProductsAppTest() {

    @Test
    fun aTypedPriceStaysAfterARotation() {
        bench()
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickTagStarting("products_list_context_menu_button_")
        app.click("product_context_menu_edit_price_button")
        app.type("products_detail_edit_price_field", "1500")
        // Compares only the digits of the field's EditableText, so any separators or currency sign
        // do not matter; as a lambda, it reads fresh nodes on each check.
        val typed = { app.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.filter(Char::isDigit)?.startsWith("1500") == true } }
        await({ "no 1500 typed: ${app.texts()}" }, typed)
        // Robolectric recreates the activity for the new orientation unless the activity handles
        // the change itself; visible() shows the new window so its Compose nodes can be read.
        app.controller.configurationChange(Configuration(app.activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }).visible()
        app.awaitShown<ProductDetailEditPriceFragment>()
        await({ "no 1500 after the rotation: ${app.texts()}" }, typed)
    }
}
