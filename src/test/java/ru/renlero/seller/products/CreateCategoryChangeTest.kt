/*
 * Seeds a product for the list to wait on, two leaf categories under Home and one brand value,
 * then walks the whole create flow: Kettles on the category step, a switch to Teapots from the
 * info step, then the info, attributes and media steps, and finally checks the category in the
 * backend's stored info for the new product.
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller.products.editCreate.selectCategory.presentation.SelectCategoryFragment
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller_app.R
import stubs.server.StandInAttrValue
import stubs.server.StandInCommercialCategory
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * Creating a product: after the category step, the info step's category field opens the category selection;
 * the category picked there shows on the info step and is the one the created product gets.
 */
@RunWith(AndroidJUnit4::class)
class CreateCategoryChangeTest : ProductsAppTest() {

    @Test
    fun theInfoStepsCategoryFieldChangesTheCreatedProductsCategory() {
        backend.productsState.products["c1"] = StandInProduct(
            id = "c1", ownerId = "1001", sku = 701, offerId = "offer-c1", title = "Garden lamp", price = BigDecimal(900),
        )
        // Two sibling leaves with different ids, so the final check for 13 tells the switched
        // category apart from the first pick, 12.
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
            StandInCommercialCategory("13", "Teapots", descriptionCategoryId = "101", descriptionTypeId = "6"),
        ))
        // Supplies the Kettlemaker value that is picked later on the attributes step.
        backend.editCreateState.attrValues["85"] = listOf(StandInAttrValue("7001", "Kettlemaker"))
        val app = ProductsApp.start(backend)
        val next = app.string(R.string.product_create_next_v2)
        app.openProductsTab("Garden lamp")
        app.clickText("products_list_add")
        app.awaitShown<EditCreateProductFragment>("Home")
        app.clickText("Home")
        app.clickText("Kettles")
        app.clickText(next)
        app.awaitShown<EditCreateProductFragment>()

        // The info step's category field opens the selection; Teapots picked there shows on the info step.
        app.click("products_edit_create_info_category_field")
        app.awaitShown<SelectCategoryFragment>("Home")
        app.clickText("Home")
        app.clickText("Teapots")
        app.clickText(app.string(R.string.product_create_select_category_confirm))
        // Awaiting Teapots on the info step confirms that the selection screen handed its choice
        // back before any field is typed.
        app.awaitShown<EditCreateProductFragment>("Teapots")

        app.type("products_edit_create_info_article_field", "teapot-1")
        app.type("products_edit_create_info_name_field", "Teapot")
        app.type("products_edit_create_info_price_field", "800")
        app.type("products_edit_create_info_weight_field", "700")
        app.type("products_edit_create_info_width_field", "15")
        app.type("products_edit_create_info_length_field", "16")
        app.type("products_edit_create_info_height_field", "14")
        // The info step is filled in full, each size field and the 20% option included, before
        // moving on.
        app.clickText("20%")
        app.clickText(next)
        app.awaitText(app.string(R.string.attrs_required_block_title))
        // listItem_0 opens the picker for the first required attribute, and its title Brand is
        // awaited before the value is tapped; listItem_1 then takes typed text.
        app.click("listItem_0")
        app.awaitText("Brand")
        app.clickText("Kettlemaker")
        app.awaitText("Kettlemaker")
        app.type("listItem_1", "White")
        app.clickText(next)
        app.clickText(app.string(R.string.edit_media_bottom_edit_button))
        // Submitting the media step without photos raises the continue dialog, and confirming it
        // sends the create request.
        app.clickText(app.string(R.string.edit_media_photos_with_errors_continue_button))

        app.awaitShown<ProductsFragment>(app.string(R.string.product_create_success))
        // single fails the test unless exactly one stored product has the article teapot-1.
        val product = backend.productsState.products.values.single { it.offerId == "teapot-1" }
        // getValue throws if the backend stored no info under the new id.
        assertEquals("13", backend.editCreateState.info.getValue(product.id).commercialCategoryId)
    }
}
