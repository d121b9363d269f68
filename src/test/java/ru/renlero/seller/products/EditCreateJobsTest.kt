package ru.renlero.seller.products

import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewModel
import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogArgs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrsValues
import stubs.server.StandInAttrValue
import app.editcreate.MediaView
import app.editcreate.CategoryView
import app.screens.EditMediaHintScreen
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintAction
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintViewModel
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintViewState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.screens.PickFromYouTubeScreen
import app.screens.PickMediaScreen
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.screens.EditFailedBarcodesScreen
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.editCreate.barcode.presentation.BarcodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingEvent
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.PrintResult
import app.screens.BarcodePrintingScreen
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeStates
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeViewModel
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeLinkForMedia
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeAction
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeViewModel
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaAction
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaItem
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller.products.editCreate.selectCategory.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.selectCategory.presentation.SelectCategoryViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import stubs.server.StandInBarcode
import stubs.server.StandInCommercialCategory
import stubs.server.StandInProduct
import stubs.server.editCreateState
import app.screens.UnsavedProgressScreen
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewModel
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction as CategoryStepAction
import stubs.server.productsState

/**
 * The product creation and editing jobs through their view models, as their fragments start them, from the
 * products component, against the backend stand-in: a product's barcodes (EDIT-13), choosing the category (EDIT-4),
 * adding a YouTube video to the media step (EDIT-8), the media source menu (EDIT-6) and printing a barcode's labels (EDIT-17).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateJobsTest : EditCreateTestBase() {
    @Test
    fun barcodeListShowsTheProductsBarcodesByStatusAndOpensTheFailedOnesForEditing() {
        val product = StandInProduct(id = "p1", ownerId = user.id, sku = 1001, offerId = "offer-p1", title = "Product p1", price = BigDecimal(100))
        backend.productsState.products[product.id] = product
        backend.editCreateState.barcodesOf(product) += StandInBarcode("4600000000017", "Failed", "DUPLICATE", "Already used", editable = true)

        val model = openBarcodes(product)
        awaitUntil { model.viewState.state == ProductBarcodeStates.CONTENT }
        val list = model.viewState.productBarcodeListVo!!
        assertEquals(listOf("OZN1001"), list.acceptedBarcodes.map { it.barcode })
        assertEquals("Already used", list.failedBarcodes.single().error!!.message)
        assertTrue(list.pendingBarcodes.isEmpty())

        model.onAction(BarcodeAction.BarcodeListEditClick(BarcodeStatusVO.FAILED))
        val open = commands.filterIsInstance<NavigationCommand.ToScreen>().single()
        assertEquals(EditFailedBarcodesScreen, open.screenBundle.screen)
    }

    @Test
    fun aBarcodeTappedInTheListPrintsItsLabelsAsAPdf() {
        val product = StandInProduct(id = "p1", ownerId = user.id, sku = 1001, offerId = "offer-p1", title = "Product p1", price = BigDecimal(100))
        backend.productsState.products[product.id] = product
        val list = openBarcodes(product)
        awaitUntil { list.viewState.state == ProductBarcodeStates.CONTENT }
        list.onAction(BarcodeAction.BarcodeClick(list.viewState.productBarcodeListVo!!.acceptedBarcodes.single()))
        val open = commands.filterIsInstance<NavigationCommand.ToScreen>().single { it.screenBundle.screen == BarcodePrintingScreen }
        val args = open.screenBundle.arguments.entries.associate { (argument, value) -> argument.key to value }

        // The system facts App publishes at start (where a PDF is saved).
        system.SystemApiInfo.holder.instance = system.SystemApiInfoProvider()
        // The printing screen as its fragment starts it, with the tapped barcode and the product's sku.
        val printing = viewModel<BarcodePrintingViewModel>()
        printing.onAction(BarcodePrintingEvent.OnArgsTaken(ScreenArgs(BarcodePrintingScreen, Bundle().apply {
            putString("barcode", args["barcode"] as String); putLong("sku", args["sku"] as Long)
        })))
        printing.onAction(BarcodePrintingEvent.OnPrinterTypeChanged)
        printing.onAction(BarcodePrintingEvent.OnPrintClicked)
        // More than a hundred labels on A4 are refused before anything is asked.
        printing.onAction(BarcodePrintingEvent.OnTextInput("101"))
        printing.onAction(BarcodePrintingEvent.OnDownloadClicked)
        assertTrue(printing.viewState.barcodesCountError != null)
        printing.onAction(BarcodePrintingEvent.OnTextInput("3"))
        printing.onAction(BarcodePrintingEvent.OnDownloadClicked)

        awaitUntil { printing.viewState.sideEffects.any { it is PrintResult.DownloadComplete } }
        val asked = backend.editCreateState.printedLabels.single()
        assertEquals("OZN1001", asked["barcode"])
        assertEquals("A4", asked["media_type"])
        assertEquals(3.0, asked["count"])
        assertEquals(43.0, asked["width"])
    }

    @Test
    fun barcodeListOfAnUnknownProductEndsInTheErrorStateAndRetries() {
        val product = StandInProduct(id = "gone", ownerId = user.id, sku = 7, offerId = "o", title = "t", price = BigDecimal(1))
        val model = openBarcodes(product)
        awaitUntil { model.viewState.state == ProductBarcodeStates.ERROR }

        backend.productsState.products[product.id] = product
        model.onAction(BarcodeAction.RetryClick)
        awaitUntil { model.viewState.state == ProductBarcodeStates.CONTENT }
        assertEquals(listOf("OZN7"), model.viewState.productBarcodeListVo!!.acceptedBarcodes.map { it.barcode })
    }

    @Test
    fun selectCategoryFindsALeafBySearchAndHandsItToTheCreateScreen() {
        backend.editCreateState.commercialCategories += listOf(
            StandInCommercialCategory("2", "Toys", listOf(StandInCommercialCategory("21", "Dolls", descriptionCategoryId = "200"))),
            StandInCommercialCategory("1", "Home", listOf(
                StandInCommercialCategory("12", "Kitchen", listOf(StandInCommercialCategory("121", "Kettles", descriptionCategoryId = "100"))),
                StandInCommercialCategory("11", "Bath"),
            )),
        )
        val model = viewModel<SelectCategoryViewModel>()
        // As SelectCategoryFragment starts it: the arguments (no category yet), then shown.
        model.onAction(CategoryAction.ArgumentsTaken(null))
        model.setScreenLifecycleKey(Any())
        awaitUntil { !model.viewState.isLoading && model.viewState.categories.isNotEmpty() }
        assertEquals(listOf("Home", "Toys"), model.viewState.categories.map { it.name })

        model.onAction(CategoryAction.SearchEntered("kett"))
        awaitUntil { model.viewState.searchCategories != null }
        val found = model.viewState.searchCategories!!.single()
        assertEquals("Home > Kitchen > Kettles", found.title.text)

        model.onAction(CategoryAction.CategoryClicked(found.category))
        assertEquals("121", model.viewState.selectedCategory!!.id)
        assertTrue(model.viewState.isConfirmEnabled)
        model.onAction(CategoryAction.ApplyClicked)
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("category_selected", result.key)
        assertEquals("100", (result.result as ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO).descriptionCategoryId)
    }

    private fun openSelectCategory(component: ProductsFeatureComponent, categoryId: String?): SelectCategoryViewModel {
        val model = component.viewModelProviders()[SelectCategoryViewModel::class.java]!!.get() as SelectCategoryViewModel
        model.onAction(CategoryAction.ArgumentsTaken(categoryId))
        model.setScreenLifecycleKey(Any())
        return model
    }

    @Test
    fun selectCategoryOpenedWithTheSavedCategoryShowsItsLevelWithConfirmOff() {
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("11", "Bath"), StandInCommercialCategory("12", "Kettles"),
        ))
        val model = openSelectCategory(component, "12")
        awaitUntil { !model.viewState.isLoading && model.viewState.categories.isNotEmpty() }
        assertEquals(listOf("Home", "Bath", "Kettles"), model.viewState.categories.map { it.name })
        assertEquals("12", model.viewState.selectedCategory!!.id)
        // The saved category is not a new choice until another one is picked.
        assertTrue(!model.viewState.isConfirmEnabled)
        model.onAction(CategoryAction.CategoryClicked(model.viewState.categories.first { it.id == "11" }))
        assertTrue(model.viewState.isConfirmEnabled)
    }

    @Test
    fun selectCategoryShowsTheErrorWhenTheServerRefusesTheTree() {
        val signedOut = retrofit.newBuilder().client(OkHttpClient()).build()
        val model = openSelectCategory(ProductsFeatureComponent(productsDependencies(signedOut, router)), null)
        awaitUntil { model.viewState.isError }
        assertTrue(!model.viewState.isLoading)
    }

    @Test
    fun createScreensCategoryStepOpensABranchPicksALeafAndAsksBeforeLeaving() {
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles"), StandInCommercialCategory("11", "Bath"),
        ))
        val model = viewModel<CategoryViewModel>()
        awaitUntil { !model.viewState.isLoading && model.viewState.categories.isNotEmpty() }
        val home = model.viewState.categories.single()
        model.onAction(CategoryStepAction.CategoryClicked(home))
        assertEquals(listOf("12", "11", "1"), model.viewState.categories.map { it.id })
        model.onAction(CategoryStepAction.CategoryClicked(model.viewState.categories.first { it.id == "12" }))
        assertEquals("12", model.viewState.selectedCategory!!.id)
        assertTrue(model.viewState.isConfirmEnabled)
        // The create screen's steps share one state: a view model opened later starts from this choice.
        val shared = ProductsFeatureComponent::class.java.getDeclaredField("editCreateViewStateHolder\$delegate")
            .apply { isAccessible = true }.get(component) as Lazy<*>
        awaitUntil { (shared.value as CategoryView).categoryState.selectedCategory?.id == "12" }
        val later = viewModel<CategoryViewModel>()
        assertEquals("12", later.viewState.selectedCategory?.id)
        model.onAction(CategoryStepAction.Cancel)
        val opened = commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle
        assertEquals(UnsavedProgressScreen, opened.screen)
    }

    @Test
    fun youTubeDialogAddsTheCopiedLinkAndHandsTheCheckedVideoToTheMediaStep() {
        val model = viewModel<PickFromYouTubeViewModel>()
        // As the media step opens it (PickYouTubeClickFunction): create mode, its result key, the free video slots.
        model.onAction(PickFromYouTubeAction.ArgumentsTaken(ScreenArgs(PickFromYouTubeScreen, Bundle().apply {
            putString("screenTypeName", "CREATE_PRODUCT")
            putString("key", "pick_youtube_done")
            putInt("freeSlots", 2)
        })))
        val clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        model.onAction(PickFromYouTubeAction.SubmitLink)
        assertTrue(model.viewState.isNoLink)

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://youtu.be/dQw4w9WgXcQ"))
        model.onAction(PickFromYouTubeAction.SubmitLink)
        model.onAction(PickFromYouTubeAction.SubmitLink)
        // The same link twice is marked as a repeat, and confirming is refused until it is removed.
        assertEquals(2, model.viewState.content.size)
        model.onAction(PickFromYouTubeAction.Confirm)
        assertTrue(model.viewState.commonErrorText != app.core.time.UiText.EMPTY)
        model.onAction(PickFromYouTubeAction.OnDeleteClick(1))

        model.onAction(PickFromYouTubeAction.Confirm)
        awaitUntil { commands.any { it is NavigationCommand.SendResult<*> } }
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("pick_youtube_done", result.key)
        assertEquals(listOf("https://www.youtube.com/watch?v=dQw4w9WgXcQ"), (result.result as YouTubeLinkForMedia).urls)
    }

    @Test
    fun youTubeDialogShowsTheServersErrorForALinkThatIsNoVideo() {
        val model = viewModel<PickFromYouTubeViewModel>()
        model.onAction(PickFromYouTubeAction.ArgumentsTaken(ScreenArgs(PickFromYouTubeScreen, Bundle().apply {
            putString("screenTypeName", "EDIT_PRODUCT")
            putString("key", "pick_youtube_done")
            putInt("freeSlots", 5)
        })))
        val clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.test/video"))
        model.onAction(PickFromYouTubeAction.SubmitLink)
        model.onAction(PickFromYouTubeAction.Confirm)
        awaitUntil { !model.viewState.isLoading }
        assertEquals(app.core.time.UiText.PlainText("Not a YouTube video link"), model.viewState.content.single().error)
        assertTrue(commands.none { it is NavigationCommand.SendResult<*> })
    }

    @Test
    fun pickMediaOffersTheCameraForPhotosAndSignalsTheMediaStepWhenChosen() {
        val model = viewModel<PickMediaViewModel>()
        // As the media step opens it for photos: the screen's type and the kind of media, no YouTube.
        model.onAction(PickMediaAction.OnArgsTaken(ScreenArgs(PickMediaScreen, Bundle().apply {
            putString("screenTypeName", "CREATE_V1_MEDIA_UPLOAD")
            putString("elementType", "IMAGES")
            putBoolean("withYouTube", false)
        })))
        assertEquals(
            listOf(PickMediaItem.GALLERY, PickMediaItem.YANDEX, PickMediaItem.CAMERA, PickMediaItem.CANCEL),
            model.viewState.menuItems,
        )
        model.onAction(PickMediaAction.OnCameraSelected)
        val signal = commands.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("pick_photo_from_camera", signal.key)
    }

    @Test
    fun mediaHintShowsTheProductsOwnLimitsForTheChosenKindAndCloses() {
        // The create screen's shared holder is out of the build: its media part stands here as the hint reads it.
        val limits = MediaValidationAttrsVO(videoFileExtensions = listOf("mp4"), maxVideosCount = 3)
        val media = object : MediaView {
            override var mediaState = MediaViewState(mediaValidationAttrs = limits)
            override fun showPopups(popups: EditCreatePopups) = Unit
            override val popupsHost get() = error("the hint shows no popups")
        }
        val model = EditMediaHintViewModel(router, ExternalRouterImpl(), media)
        model.onAction(EditMediaHintAction.OnArgsTaken(ScreenArgs(EditMediaHintScreen, Bundle().apply {
            putBoolean("isVideo", true)
            putString("screenTypeName", "EDIT_PRODUCT")
        })))
        assertEquals(EditMediaHintViewState(isVideo = true, mediaValidationAttrs = limits), model.viewState)
        model.onAction(EditMediaHintAction.OnCloseClicked)
        assertEquals(listOf(NavigationCommand.NavigateUp), commands)
    }

    @Test
    fun attributePickerFindsAValueOnTheServerAndHandsTheChoiceToTheAttributesBlock() {
        backend.editCreateState.attrValues["10096"] = listOf(
            StandInAttrValue("61576", "red"), StandInAttrValue("61577", "dark red"), StandInAttrValue("61578", "blue"),
        )
        // As the attributes block opens it for a one-value dictionary attribute too large to list whole.
        component.attrsDialogArgsRamCache.args = AttrsDialogArgs(
            items = emptyList(), selectedItems = emptyList(), attributeId = "10096", isOversized = true,
            isCollection = false, descriptionCategoryId = "17028922", titleDialog = "Color", sequenceNum = 2,
            withNoBrand = false, wrongDictionaryValues = emptyList(), maxValueCount = null,
        )
        val model = viewModel<AttrsItemsDialogViewModel>()
        assertTrue(model.viewState.isSearchEmpty)
        model.onAction(AttrsItemsAction.SearchEntered("RED"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        awaitUntil { model.viewState.items.size == 2 }
        model.onAction(AttrsItemsAction.ClickItem(model.viewState.items.first { it.title == "red" }))
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("update_attrs_items", result.key)
        assertEquals(SelectedDropDownAttrs("10096", 2, listOf(SelectedDropDownAttrsValues("61576", "red")), null), result.result)
    }
}
