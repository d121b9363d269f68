package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller_app.R
import stubs.server.productsState

/**
 * In the running app: the card's attribute errors badge opens the dialog with the missing required one; its
 * edit button opens the attributes editor, and once the colour is saved there the card (told on the edit bus,
 * "attrs_updated") no longer shows the errors.
 */
@RunWith(AndroidJUnit4::class)
class AttributeErrorsFromCardTest : ProductsAppTest() {

    @Test
    fun theCardsAttributeErrorsDialogEditsTheMissingOneAndTheCardRefreshes() {
        bench { attributes["85"] = "Acme" }
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        val badge = app.string(R.string.products_attr_errors_badge)
        app.clickText(badge)
        app.awaitText("Colour is required")
        app.clickText(app.string(R.string.attribute_errors_dialog_button_name))
        app.awaitShown<EditCreateProductFragment>(app.string(R.string.product_characteristics_title))
        app.type("listItem_1", "Green")
        app.clickText(app.string(R.string.product_characteristics_bottom_button))
        await({ "attributes ${backend.productsState.products["b1"]!!.attributes}" }) {
            backend.productsState.products["b1"]!!.attributes["10096"] == "Green"
        }
        app.click("products_edit_create_attrs_title")
        // The editor may still count the saved field as changed and ask: leave without saving again.
        val leave = app.string(R.string.product_detail_edit_price_exit_without_save)
        await({ "not left: ${app.texts()}" }) { leave in app.texts() || "bench-1" in app.texts() }
        if (leave in app.texts()) app.clickText(leave)
        app.awaitShown<ProductDetailFragment>("bench-1")
        await({ "the card still shows its errors: ${app.texts()}" }) { badge !in app.texts() }
    }
}
