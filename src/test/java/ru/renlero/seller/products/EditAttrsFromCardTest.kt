package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller_app.R
import stubs.server.StandInAttrValue
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * In the running app: the card's attributes block opens the attributes editor; the brand picked in the
 * attribute picker, the colour typed and the digits typed in an integer attribute are saved to the product.
 */
@RunWith(AndroidJUnit4::class)
class EditAttrsFromCardTest : ProductsAppTest() {

    @Test
    fun theCardsAttributesEditorSavesTheBrandAndColour() {
        backend.productsState.products["b1"] = StandInProduct(
            id = "b1", ownerId = "1001", sku = 801, offerId = "bench-1", title = "Garden bench", price = BigDecimal(1200),
        )
        backend.editCreateState.attrValues["85"] = listOf(StandInAttrValue("7001", "Benchworks"))
        // The description served as an integer attribute.
        backend.productsState.attributes[2] = backend.productsState.attributes[2].copy(displayType = "INTEGER_TEXT_BOX")
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_edit_attrs_button")
        app.awaitShown<EditCreateProductFragment>(app.string(R.string.product_characteristics_title))
        app.click("listItem_0")
        app.clickText("Benchworks")
        app.awaitText("Benchworks")
        app.type("listItem_1", "Green")
        app.clickText(app.string(R.string.attrs_additional_block_title))
        app.typeInField(1, "12")
        app.clickText(app.string(R.string.product_characteristics_bottom_button))

        await({ "attributes ${backend.productsState.products["b1"]!!.attributes}: ${app.texts()}" }) {
            backend.productsState.products["b1"]!!.attributes.let { it["10096"] == "Green" && it["4191"] == "12" }
        }
    }
}
