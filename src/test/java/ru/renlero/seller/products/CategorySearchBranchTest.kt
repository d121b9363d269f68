/*
 * Seeds one product and a three-level category tree on the backend, opens the create screen from
 * the products list, types a search into its first field and taps the found Kitchen branch; the
 * test passes once Kitchen's child, Kettles, shows.
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import stubs.server.StandInCommercialCategory
import stubs.server.editCreateState

/** In the running app: a found category that has subcategories, tapped in the results, opens them. */
@RunWith(AndroidJUnit4::class)
class CategorySearchBranchTest : ProductsAppTest() {

    @Test
    fun aFoundBranchOpensItsSubcategories() {
        bench()
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("11", "Kitchen", listOf(
                StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
            )),
        ))
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickText("products_list_add")
        app.awaitShown<EditCreateProductFragment>("Home")
        // Kettles is never typed and "Kitch" is not part of it, so seeing Kettles afterwards shows
        // that the branch opened.
        app.typeInField(0, "Kitch")
        app.clickText("Home > Kitchen")
        app.awaitText("Kettles")
    }
}
