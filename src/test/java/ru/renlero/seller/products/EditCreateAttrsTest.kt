package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import app.screens.AttrsItemsScreen
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsLoadStatus
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewModel
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrsValues
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import stubs.server.StandInProduct
import stubs.server.productsState

/**
 * Editing a product's attributes (EDIT-5), opened from the product card as the app joins them: the card's action
 * opens the create screen, whose view model hands the attributes step its mode over the screen's bus, against the
 * backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateAttrsTest : EditCreateTestBase() {
    private val kettle = StandInProduct(
        id = "p1", ownerId = user.id, sku = 501, offerId = "kettle-1", title = "Kettle", price = BigDecimal(1500),
    )

    init {
        kettle.attributes["85"] = "Acme"
        backend.productsState.products[kettle.id] = kettle
    }

    /** The card's "edit attributes", then the create screen's view models as its fragment makes them, started with the arguments the card sent. */
    private fun openAttrsFromTheCard(): AttrsViewModel {
        openCard(kettle).onAction(ProductDetailAction.OnEditAttrsClick)
        val attrs = viewModel<AttrsViewModel>()
        awaitUntil { (attrs.eventBus.eventFlows["attrs_channel"]?.subscriptionCount?.value ?: 0) > 0 }
        openEditCreateScreen()
        awaitUntil { attrs.viewState.complexes != null && attrs.viewState.screenState == AttrsLoadStatus.Ready }
        return attrs
    }

    private fun AttrsViewModel.field(attrId: String) = viewState.complexes!!.single().sequences.single().fields.single { it.attrId == attrId }

    @Test
    fun theCardsEditAttributesPicksABrandAndSavesOnceTheRequiredColourIsFilled() {
        val attrs = openAttrsFromTheCard()
        assertEquals(listOf("Acme"), attrs.field("85").values.map { it.value })
        assertTrue(attrs.field("10096").values.isEmpty())

        // The brand's row opens the picker with its arguments; the picked value comes back into the brand's field.
        val brand = attrs.viewState.complexes!!.single().attrs.single { it.id == "85" }
        attrs.onAction(AttrsAction.OnDropDownClick(brand, 0))
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == AttrsItemsScreen } }
        assertEquals("85", component.attrsDialogArgsRamCache.args!!.attributeId)
        router.sendResult(SelectedDropDownAttrs("85", 0, listOf(SelectedDropDownAttrsValues("7", "Globex")), null), "update_attrs_items")
        awaitUntil { attrs.field("85").values.map { it.value } == listOf("Globex") }
        // The check the pick starts has run (each step waits for the last, as the screen's loader makes the user).
        awaitUntil { attrs.softValidationDebounce.job?.isCompleted == true }
        assertEquals(UiText.PlainText("Colour is required"), attrs.field("10096").error)

        // Saving with the required colour empty is refused, the server's error shown at the colour.
        attrs.onAction(AttrsAction.OnLoadAttrsRetry)
        awaitUntil { attrs.field("10096").error == UiText.PlainText("Colour must be filled in") }
        assertEquals("Acme", kettle.attributes["85"])

        attrs.onAction(AttrsAction.OnInputText("10096", 0, "Red"))
        val typed = attrs.softValidationDebounce.job!!
        awaitUntil { typed.isCompleted }
        attrs.onAction(AttrsAction.OnLoadAttrsRetry)
        awaitUntil { kettle.attributes["10096"] == "Red" }
        assertEquals("Globex", kettle.attributes["85"])
        // The saved values are checked again after the save: the colour keeps no error and saving stays on.
        awaitUntil { attrs.softValidationDebounce.job.let { it !== typed && it?.isCompleted == true } }
        assertEquals(AttrsLoadStatus.Ready, attrs.viewState.screenState)
        assertNull(attrs.field("10096").error)
        assertTrue(attrs.viewState.bottomButtonEnabled)
    }
}
