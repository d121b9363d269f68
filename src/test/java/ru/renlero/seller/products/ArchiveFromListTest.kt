package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await

/** In the running app: a product's menu in the list archives it on the stand-in. */
@RunWith(AndroidJUnit4::class)
class ArchiveFromListTest : ProductsAppTest() {

    @Test
    fun theListsProductMenuArchivesTheProduct() {
        val product = bench()
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickTagStarting("products_list_context_menu_button_")
        app.click("product_context_menu_archive_button")
        await({ app.texts().toString() }) { product.archived }
    }
}
