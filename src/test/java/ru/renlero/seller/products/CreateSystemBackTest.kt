/*
 * Seeds a product and one top-level category, opens the create screen from the list, and fires the
 * system back through the activity's OnBackPressedDispatcher while nothing is chosen on the
 * category step; the products list, recognised by the seeded title, must be shown again.
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import stubs.server.StandInCommercialCategory
import stubs.server.editCreateState

/** In the running app: the system back on the create screen's category step, nothing picked, leaves it. */
@RunWith(AndroidJUnit4::class)
class CreateSystemBackTest : ProductsAppTest() {

    @Test
    fun theSystemBackLeavesTheCreateScreen() {
        bench()
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home")
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickText("products_list_add")
        app.awaitShown<EditCreateProductFragment>("Home")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.awaitShown<ProductsFragment>("Garden bench")
    }
}
