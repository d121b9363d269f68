package ru.renlero.seller.products

import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.productcreate.CreateScreen
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewModel
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import screen2.ProductContextMenuArgs
import stubs.server.StandInCommercialCategory
import stubs.server.StandInProduct
import stubs.server.StandInProductInfo
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * The info step of editing (EDIT-2) and copying (EDIT-3) a product, opened from the product card as the app joins
 * them: the card's action opens the create screen, whose view model hands the step its mode over the screen's bus,
 * against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateInfoTest : EditCreateTestBase() {
    private val kettle = StandInProduct(
        id = "p1", ownerId = user.id, sku = 501, offerId = "kettle-1", title = "Kettle", price = BigDecimal(1500),
    )

    init {
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
        ))
        backend.productsState.products[kettle.id] = kettle
        backend.editCreateState.info[kettle.id] = StandInProductInfo("12", "100", "5", "1200", "20", "25", "21")
    }

    /** The create screen's view models as its fragment makes them, the screen started with the arguments the card sent. */
    private fun openInfoStep(): Pair<EditCreateProductViewModel, InfoViewModel> {
        val info = viewModel<InfoViewModel>()
        awaitUntil { (info.eventBus.eventFlows["info_channel"]?.subscriptionCount?.value ?: 0) > 0 }
        return openEditCreateScreen() to info
    }

    @Test
    fun theCardsEditInfoLoadsTheProductAndSavesTheChangedNameAndPrice() {
        openCard(kettle).onAction(ProductDetailAction.OnEditInfoClick)
        val (_, info) = openInfoStep()
        awaitUntil { info.viewState.content?.id == kettle.id && !info.viewState.isLoading }
        assertEquals("Kettle", info.viewState.content!!.name)
        assertEquals("1200", info.viewState.content!!.weight)
        assertEquals("Home / Kettles", info.viewState.categoryTree)

        info.onAction(InfoAction.ChangeName("Steel kettle"))
        info.onAction(InfoAction.ChangePrice("1600"))
        info.onAction(InfoAction.SaveChanges())
        awaitUntil { kettle.title == "Steel kettle" }
        assertEquals(0, BigDecimal(1600).compareTo(kettle.price))

        // Back after a save returns to the card with the signal that the info changed.
        awaitUntil { !info.viewState.isLoading }
        info.onAction(InfoAction.Back)
        awaitUntil { commands.any { it is NavigationCommand.SendResult<*> && it.key == "info_updated" } }
    }

    @Test
    fun aRefusedEditShowsTheServersErrorAtItsFieldAndSavesNothing() {
        openCard(kettle).onAction(ProductDetailAction.OnEditInfoClick)
        val (_, info) = openInfoStep()
        awaitUntil { info.viewState.content?.id == kettle.id && !info.viewState.isLoading }

        // An old price under the price is refused by the server.
        info.onAction(InfoAction.ChangeName("Steel kettle"))
        info.onAction(InfoAction.ChangeOldPrice("900"))
        info.onAction(InfoAction.SaveChanges())
        awaitUntil { info.viewState.content?.priceBeforeSaleError != null }
        assertEquals("The price before the discount must be above the price", info.viewState.content!!.priceBeforeSaleError)
        assertEquals("Kettle", kettle.title)
    }

    @Test
    fun theCardsCopyFillsTheInfoFromTheProductAndGoesOnWithANewArticleOnly() {
        // The card answers its menu's copy.
        val card = openCard(kettle)
        val menu = ProductsContextMenuViewModel(router)
        menu.onAction(ProductsContextMenuAction.OnArgsTaken(ScreenArgs(ProductContextMenuArgs, Bundle().apply {
            putString("title", "Kettle"); putString("productId", kettle.id); putBoolean("isProductDetail", true)
            putBoolean("isArchived", false); putBoolean("isCopyingAvailable", true); putBoolean("isFbsAvailable", false)
        })))
        menu.onAction(ProductsContextMenuAction.CopyProduct)
        val (create, info) = openInfoStep()
        assertTrue(card.viewState.content != null)
        awaitUntil { info.viewState.content?.name == "Kettle" && !info.viewState.isLoading }
        assertEquals("1500", info.viewState.content!!.price)
        assertEquals("21", info.viewState.content!!.length)
        assertEquals("", info.viewState.content!!.offerId)

        // The template's own article is refused before anything is sent; a new one goes on to the attributes.
        info.onAction(InfoAction.ChangeArticle("kettle-1"))
        create.onAction(ViewAction.OnSubmit)
        awaitUntil { info.viewState.content!!.offerIdError.isNotEmpty() }
        assertTrue(create.viewStateHolder.viewState.currentScreen is CreateScreen.InfoScreen)

        info.onAction(InfoAction.ChangeArticle("kettle-2"))
        create.onAction(ViewAction.OnSubmit)
        awaitUntil { create.viewStateHolder.viewState.currentScreen is CreateScreen.AttrsScreen }
    }
}
