package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.StandInAttrValue
import stubs.server.StandInCommercialCategory
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * Creating a product from the products tab (with the category step and the info step): the
 * list's add button opens the create screen; a category, then the name, article, price and sizes typed, the
 * attributes and media steps passed (creating without photos is confirmed in the dialog), the product is created on
 * the stand-in, the list says so and its card opens. A blank name is marked at its field.
 */
@RunWith(AndroidJUnit4::class)
class EditCreateProductTest {

    @Test
    fun theProductsTabCreatesAProductThatThenShowsInTheList() {
        val app = openInfoStep()
        val next = app.string(R.string.product_create_next_v2)

        // A blank name is refused at its field.
        app.type("products_edit_create_info_article_field", "kettle-1")
        app.clickText(next)
        app.awaitText(app.string(R.string.product_create_error_text))
        assertTrue(backend.productsState.products.values.none { it.offerId == "kettle-1" })

        app.type("products_edit_create_info_name_field", "Kettle")
        app.type("products_edit_create_info_price_field", "1500")
        app.type("products_edit_create_info_weight_field", "1200")
        app.type("products_edit_create_info_width_field", "20")
        app.type("products_edit_create_info_length_field", "21")
        app.type("products_edit_create_info_height_field", "25")
        app.clickText("20%")
        app.clickText(next)
        // The attributes step: the required brand picked in the attribute picker and the colour typed, then
        // the media step, whose submit button creates the product.
        app.awaitText(app.string(R.string.attrs_required_block_title))
        app.click("listItem_0")
        app.awaitText("Brand")
        app.clickText("Kettlemaker")
        app.awaitText("Kettlemaker")
        app.type("listItem_1", "Steel")
        app.clickText(next)
        app.clickText(app.string(R.string.edit_media_bottom_edit_button))
        // No photos: the dialog asks, and going on creates the product.
        app.clickText(app.string(R.string.edit_media_photos_with_errors_continue_button))

        // Back on the list, which says so; the new product's card opens by its link.
        app.awaitShown<ProductsFragment>(app.string(R.string.product_create_success))
        val product = backend.productsState.products.values.single { it.offerId == "kettle-1" }
        assertEquals("Kettle", product.title)
        assertEquals(0, BigDecimal(1500).compareTo(product.price))
        app.openCard(product.sku, "kettle-1")
    }

    /** Signed in, the products tab's add button, the category Home / Kettles picked and the info step shown. */
    private fun openInfoStep(): ProductsApp {
        backend.productsState.products["c1"] = StandInProduct(
            id = "c1", ownerId = "1001", sku = 701, offerId = "offer-c1", title = "Garden lamp", price = BigDecimal(900),
        )
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
        ))
        backend.editCreateState.attrValues["85"] = listOf(StandInAttrValue("7001", "Kettlemaker"), StandInAttrValue("7002", "Teapot Co"))
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden lamp")
        app.clickText("products_list_add")
        app.awaitShown<EditCreateProductFragment>("Home")
        app.clickText("Home")
        app.clickText("Kettles")
        app.clickText(app.string(R.string.product_create_next_v2))
        app.awaitShown<EditCreateProductFragment>()
        app.await { app.tagged("products_edit_create_info_name_field") != null }
        return app
    }

    private fun ProductsApp.await(check: () -> Boolean) = ru.renlero.seller.common.KitScreens.await({ texts().toString() }, check)

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }
}
