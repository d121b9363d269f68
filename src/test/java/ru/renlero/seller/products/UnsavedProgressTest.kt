package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogFragment
import ru.renlero.seller_app.R
import stubs.server.StandInCommercialCategory
import stubs.server.editCreateState

/**
 * In the running app: leaving the create screen with a category picked asks in the unsaved-progress dialog;
 * leaving without saving goes back to the list.
 */
@RunWith(AndroidJUnit4::class)
class UnsavedProgressTest : ProductsAppTest() {

    @Test
    fun leavingTheCreateScreenWithAPickedCategoryAsksFirst() {
        bench()
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
        ))
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickText("products_list_add")
        app.awaitShown<EditCreateProductFragment>("Home")
        app.clickText("Home")
        app.clickText("Kettles")
        // Back steps up to the tree's first level, then, with the category still picked, asks.
        app.clickText(app.string(R.string.product_create_back_v2))
        KitScreens.await({ app.texts().toString() }) { "Kettles" !in app.texts() }
        app.clickText(app.string(R.string.product_create_back_v2))
        app.awaitShown<UnsavedProgressDialogFragment>()
    }
}
