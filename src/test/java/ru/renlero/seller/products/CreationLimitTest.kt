/*
 * Sets the backend's creation limit to 1 with one product already seeded, so the add button's
 * request is refused; the test waits for text containing the limit, then checks that the products
 * list is still the shown fragment, so no create screen replaced it.
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import stubs.server.productsState

/** In the running app: over the creation limit the list's add button shows the server's refusal. */
@RunWith(AndroidJUnit4::class)
class CreationLimitTest : ProductsAppTest() {

    @Test
    fun addingAProductOverTheLimitShowsTheServersMessage() {
        bench()
        backend.productsState.creationLimit = 1
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickText("products_list_add")
        await({ app.texts().toString() }) { app.texts().any { "limit of 1" in it } }
        assertTrue(ru.renlero.seller.common.KitScreens.shownFragment(app.activity) is ProductsFragment)
    }
}
