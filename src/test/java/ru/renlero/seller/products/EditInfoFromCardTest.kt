package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import ru.renlero.seller.common.KitScreens.await
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import stubs.server.StandInProduct
import stubs.server.StandInProductInfo
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * In the running app: the card's info block opens the info editor; a new name and article saved there are on
 * the stand-in, and back on the card the article shows.
 */
@RunWith(AndroidJUnit4::class)
class EditInfoFromCardTest : ProductsAppTest() {

    @Test
    fun theCardsInfoEditorSavesANewNameAndArticleThatTheCardShows() {
        backend.productsState.products["b1"] = StandInProduct(
            id = "b1", ownerId = "1001", sku = 801, offerId = "bench-1", title = "Garden bench", price = BigDecimal(1200),
        )
        backend.editCreateState.info["b1"] = StandInProductInfo("12", "100", "5", weight = "9000", width = "50", height = "80", depth = "150")
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_edit_info_button")
        app.awaitShown<EditCreateProductFragment>("Garden bench")
        app.type("products_edit_create_info_name_field", "Garden bench XL")
        app.type("products_edit_create_info_article_field", "bench-2")
        app.clickText("20%")
        app.click("products_edit_create_info_apply_button")
        await({ app.texts().toString() }) {
            backend.productsState.products["b1"]!!.let { it.title == "Garden bench XL" && it.offerId == "bench-2" }
        }

        // The editor shows its fields again once the answer is taken (a loading overlay stands in for them meanwhile).
        await({ app.texts().toString() }) { app.tagged("products_edit_create_info_name_field") != null }

        // Back from the editor: the card shows the saved article.
        app.click("products_edit_create_info_title")
        app.awaitShown<ProductDetailFragment>("bench-2")
    }
}
