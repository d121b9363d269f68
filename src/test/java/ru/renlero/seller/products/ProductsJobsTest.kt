package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Bundle
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.money2.MoneyFactory
import app.core.time.UiText
import app.json.SkipBadElementsAdapter
import app.network.interceptor.ServerErrorInterceptor
import app.storage.ItemStorageHolder
import currency.CurrencyConstants
import currency4.CurrencyHolder
import com.squareup.moshi.Moshi
import garmezo.GarmeZoHolder
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import pagination.PaginationItem
import productmodel.ProductItem
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.list.productList.presentation.PopupState
import ru.renlero.seller.products.list.productList.presentation.ProductListAction
import ru.renlero.seller.products.list.productList.presentation.ProductsViewModel
import ru.renlero.seller.products.list.productList.presentation.model.ProductStatusPickItemFilter
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupAction
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogViewModel
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.factories.ClearableState
import media.MediaAttachment
import retrofit2.Retrofit
import screens.MediaCarouselScreen
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller.products.common.data.PriceColorIndexCache
import ru.renlero.seller.products.common.presentation.hintDialog.ProductsHintAction
import ru.renlero.seller.products.common.presentation.hintDialog.ProductsHintViewModel
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewModel
import ru.renlero.seller.products.detail.commission.domain.useCase.GetProductCommissionsUseCase
import ru.renlero.seller.products.detail.commission.presentation.CommissionViewModel
import ru.renlero.seller.products.detail.common.ProductDetailApi
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionViewModel
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeErrorsAction
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeErrorsViewModel
import app.productdetail.AttributeErrorsScreen
import app.productdetail.ProductDetailScreen
import app.screens.EditCreateProductScreen
import app.productdetail.EditLeftoversScreen
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailLeftoversColor
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewModel
import app.productdetail.model.ProductDetailPopup
import products.detail.state.StringListState
import ru.renlero.seller.products.garmeZo.common.GarmeZoApi
import ru.renlero.seller.products.garmeZo.domain.GarmeZoMapper
import ru.renlero.seller.products.garmeZo.domain.GetGarmeZoDetailsUseCase
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailViewModel
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoState
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoViewModel
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screen2.HintAttrsArgs
import screen2.ProductContextMenuArgs
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.installProductsRoutes
import app.productdetail.ProductDetailEditPriceScreen
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewModel
import stubs.server.installPriceRoutes
import stubs.server.productsState
import tracking.NetworkTimeTracking
import app.draft.InfoDraft
import app.productdetail.MarketingPriceScreen
import product.price.edit.MarketingPriceVO
import ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog.EditPriceDialogAction
import ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog.EditPriceDialogViewModel
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogAction
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewModel

/**
 * The products screens' jobs through their view models, as their fragments start them, against the
 * backend stand-in: the product list with its paging, search, status filter and archiving from the product menu (PROD-1, PROD-2, PROD-3) and its
 * creation-limit check (PROD-5), the price
 * index with its FAQ (PROD-10), commissions (PRICE-4), the product menu
 * (PROD-3), the field hint (PROD-4), the moderation status description (PROD-8), the marketing price
 * (PRICE-2), leaving a price edit unsaved (PRICE-3) and the product card (PROD-6, archive and undo: PROD-2; its photos in the carousel: PROD-9;
 * sharing its page and copying its article: PROD-7)
 * and the stock editor (PRICE-5),
 * and the price editor (PRICE-1).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductsJobsTest {
    private val backend = BackendStandIn(envelope = false).start().apply { installProductsRoutes(); installPriceRoutes() }
    private val user = backend.users.values.first()
    private val session = backend.signIn(user)
    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
            }.addInterceptor(
                // The app's mapping of failed answers to ServerException, which the screens tell apart.
                ServerErrorInterceptor(Moshi.Builder().build(), object : NetworkTimeTracking {
                    override fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?) = Unit
                    override fun trackDecoding(decodeStart: Long, decodeEnd: Long, url: String) = Unit
                })
            ).build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(BigDecimalAdapter()).add(ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()))
        .build()

    private val router = ScreenRouterImpl()
    private val commands = mutableListOf<NavigationCommand>()
    /** The result listeners the screens register, called with the results sent to their key, as the navigation does. */
    private val listeners = mutableMapOf<String, MutableList<(Any) -> Unit>>()
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { s ->
        s.launch {
            router.commandFlow.collect { command ->
                commands += command
                if (command is NavigationCommand.AddResultListener) listeners.getOrPut(command.key) { mutableListOf() } += command.action
                // A signal (a Unit result) arrives as true, as the navigator's SignalNavResult hands it on.
                if (command is NavigationCommand.SendResult<*>) {
                    listeners[command.key].orEmpty().forEach { it(if (command.result == Unit) true else command.result) }
                }
            }
        }
    }

    private fun product(id: String, price: String = "100", colour: String = "WITHOUT_INDEX") = StandInProduct(
        id = id, ownerId = user.id, sku = id.hashCode().toLong(), offerId = "offer-$id", title = "Product $id",
        price = BigDecimal(price), priceColorIndex = colour,
    ).also { backend.productsState.products[id] = it }

    /** Runs the main looper until [done] holds (the view models load on IO and publish on main). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun signal(key: String) = commands.filterIsInstance<NavigationCommand.SendResult<*>>().any { it.key == key }

    @After
    fun stop() {
        scope.cancel()
        backend.shutdown()
    }

    init {
        // The screens log their opening to the analytics, which need an implementation in every test.
        AnalyticsApi.holder.instance = ScreenNameHolder()
    }

    private val carousel = ClearableState()
    private val dependencies = productsDependencies(retrofit, router, carousel)
    private val component = ProductsFeatureComponent(dependencies)

    /** The product list as its fragment opens it: the view model from the products component, the screen shown. */
    private fun openList(): ProductsViewModel {
        val list = component.viewModelProviders()[ProductsViewModel::class.java]!!.get() as ProductsViewModel
        list.setScreenLifecycleKey(Any())
        awaitUntil { !list.viewState.isLoading && list.viewState.paginationState.items.isNotEmpty() }
        return list
    }

    @Test
    fun productListShowsTheProductsAndArchivesOneFromItsMenu() {
        product("p1"); product("p2")
        val list = openList()
        val items = list.viewState.paginationState.items.filterIsInstance<PaginationItem.Item<ProductItem>>().map { it.value }
        assertEquals(setOf("p1", "p2"), items.map { it.id }.toSet())

        // The kebab opens the product menu; the menu's archive choice comes back to the list as a signal.
        list.onAction(ProductListAction.OnKebabClick(items.first { it.id == "p1" }))
        val menu = component.viewModelProviders()[ProductsContextMenuViewModel::class.java]!!.get() as ProductsContextMenuViewModel
        menu.onAction(ProductsContextMenuAction.Archive)
        awaitUntil { list.viewState.lastArchivedItem?.id == "p1" }
        assertTrue(backend.productsState.products["p1"]!!.archived)
    }

    @Test
    fun scrollingLoadsTheNextPageAndASearchListsOnlyTheMatchingProducts() {
        (1..55).forEach { product("p$it") }
        val list = openList()
        fun shown() = list.viewState.paginationState.items.filterIsInstance<PaginationItem.Item<ProductItem>>().map { it.value.id }
        assertEquals(50, shown().size)
        // Nearing the end of the first page loads the rest.
        list.onAction(ProductListAction.LoadNextPageIfNeeded(45))
        awaitUntil { shown().size == 55 }

        list.onAction(ProductListAction.SearchEntered("offer-p7"))
        awaitUntil { !list.viewState.isLoading && shown() == listOf("p7") }
    }

    @Test
    fun statusPickedInTheFilterDialogListsOnlyTheProductsOfThatStatus() {
        product("p1"); product("p2").archived = true
        val list = openList()
        fun shown() = list.viewState.paginationState.items.filterIsInstance<PaginationItem.Item<ProductItem>>().map { it.value.id }
        assertEquals(listOf("p1"), shown())
        awaitUntil { list.viewState.quantityStatusesList.isNotEmpty() }

        // The filter opens the common pick dialog over the statuses with their counts, as the dialog's fragment shows it.
        list.onAction(ProductListAction.FilterClick(RuntimeEnvironment.getApplication()))
        val dialog = PickRadioGroupDialogViewModel(dependencies.dialogStorage(), router)
        dialog.markScreenReady()
        val archived = dialog.viewState.items.filterIsInstance<ProductStatusPickItemFilter>().first { it.status == ProductsFilter.ARCHIVED }
        assertEquals("1", archived.quantity?.text)
        dialog.onAction(PickRadioGroupAction.SelectItem(archived))
        awaitUntil { list.viewState.filter == ProductsFilter.ARCHIVED && !list.viewState.isLoading && shown() == listOf("p2") }
    }

    @Test
    fun productCardLoadsByIdArchivesAndUndoesFromThePopup() {
        product("p1").apply { fbsStocks[1L] = 7; attributes["85"] = "Acme" }
        val card = component.viewModelProviders()[ProductDetailViewModel::class.java]!!.get() as ProductDetailViewModel
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", "p1") })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }
        val product = card.viewState.content!!
        assertEquals("offer-p1", product.info.productId)
        assertEquals(7, product.fbs!!.leftovers.present)
        assertEquals(listOf("Acme"), product.attributes.expandedContent.single().values)

        card.onAction(ProductDetailAction.ArchiveClick)
        awaitUntil { card.viewState.sideEffects.singleOrNull() is ProductDetailPopup.ArchiveSuccessPopup }
        assertTrue(backend.productsState.products["p1"]!!.archived)
        // The popup's button undoes the archiving.
        card.onAction((card.viewState.sideEffects.single() as ProductDetailPopup).buttons.single().action)
        awaitUntil { !backend.productsState.products["p1"]!!.archived }

        // A warehouse hands its stock over to the stock editor.
        card.onAction(ProductDetailAction.WarehouseItemClick(product.fbs!!))
        assertTrue(commands.any { it is NavigationCommand.ToScreen })
    }

    /** The product card as its fragment opens it with the route's id. */
    private fun openCard(id: String): ProductDetailViewModel {
        val card = component.viewModelProviders()[ProductDetailViewModel::class.java]!!.get() as ProductDetailViewModel
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", id) })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }
        return card
    }

    @Test
    fun priceSavedInTheEditorOpenedFromTheCardComesBackToTheCard() {
        product("p1", price = "100")
        val card = openCard("p1")
        card.onAction(ProductDetailAction.EditPrice("offer-p1", card.viewState.content!!.price))
        val editor = component.viewModelProviders()[ProductDetailEditPriceViewModel::class.java]!!.get() as ProductDetailEditPriceViewModel
        val args = Bundle().apply {
            putString("offerId", "offer-p1"); putString("productId", "p1")
            putBoolean("isForceLoadProductDetails", false); putBoolean("fromList", false)
        }
        editor.onAction(ProductDetailEditPriceAction.OnArgumentsTaken(ScreenArgs(ProductDetailEditPriceScreen, args)))
        awaitUntil { editor.viewState.content != null }
        editor.onAction(ProductDetailEditPriceAction.ChangedPrice("150"))
        editor.onAction(ProductDetailEditPriceAction.OnConfirmClick)
        awaitUntil { card.viewState.sideEffects.singleOrNull() is ProductDetailPopup.PriceEditSuccessPopup }
        assertEquals(0, BigDecimal(150).compareTo(backend.productsState.products["p1"]!!.price))
    }

    @Test
    fun aPhotoTappedOnTheCardOpensTheCarouselAtIt() {
        product("p1").thumbnail = "https://cdn.example/p1.jpg"
        val card = openCard("p1")
        card.onAction(ProductDetailAction.MediaContentClick("https://cdn.example/p1.jpg"))
        assertEquals(MediaCarouselScreen, commands.filterIsInstance<NavigationCommand.ToScreen>().last().screenBundle.screen)
        assertEquals(listOf(MediaAttachment.PHOTO("https://cdn.example/p1.jpg")), carousel.items)
        assertEquals("https://cdn.example/p1.jpg", carousel.title)
    }

    @Test
    fun cardSharesTheProductsPageAndCopiesItsArticle() {
        val p = product("p1")
        val card = openCard("p1")
        card.onAction(ProductDetailAction.ShareClick)
        val chooser = (commands.last() as NavigationCommand.DeeplinkIntent).deeplink!!
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("https://marketplace.example/product/${p.sku}", send.getStringExtra(android.content.Intent.EXTRA_TEXT))

        card.onAction(ProductDetailAction.OnCopyArticleClick)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("offer-p1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun cardMenuCopiesTheProductOnceTheCreationLimitAllows() {
        product("p1")
        backend.productsState.creationLimit = 1
        val card = openCard("p1")
        val menu = ProductsContextMenuViewModel(router)
        menu.onAction(ProductsContextMenuAction.OnArgsTaken(ScreenArgs(ProductContextMenuArgs, Bundle().apply {
            putString("title", "Product p1"); putString("productId", "p1"); putBoolean("isProductDetail", true)
            putBoolean("isArchived", false); putBoolean("isCopyingAvailable", true); putBoolean("isFbsAvailable", false)
        })))

        // Over the limit the card shows the server's message with its link.
        menu.onAction(ProductsContextMenuAction.CopyProduct)
        awaitUntil { card.viewState.sideEffects.singleOrNull() is ProductDetailPopup.TextPopup.TextLimitPopup }
        assertTrue((card.viewState.sideEffects.single().let { it as ProductDetailPopup }.message as UiText.PlainText).text.contains("limit of 1"))

        backend.productsState.creationLimit = 2
        menu.onAction(ProductsContextMenuAction.CopyProduct)
        awaitUntil { commands.filterIsInstance<NavigationCommand.ToScreen>().any { it.screenBundle.screen == EditCreateProductScreen } }
    }

    @Test
    fun cardHandsTheMissingRequiredAttributeToTheAttributeErrorsDialog() {
        product("p1").apply { attributes["85"] = "Acme" }
        val card = component.viewModelProviders()[ProductDetailViewModel::class.java]!!.get() as ProductDetailViewModel
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", "p1") })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }

        // The colour is required and has no value: the attributes block's error opens the dialog with it.
        val key = " additional_attr_errors"
        card.onAction(ProductDetailAction.OnAttrErrorsDialogClick(key, RuntimeEnvironment.getApplication()))
        val dialog = component.viewModelProviders()[AttributeErrorsViewModel::class.java]!!.get() as AttributeErrorsViewModel
        dialog.onAction(AttributeErrorsAction.ArgumentsTaken(ScreenArgs(AttributeErrorsScreen, Bundle().apply { putString("key", key) })))
        dialog.setScreenLifecycleKey(Any())
        awaitUntil { dialog.viewState.items.isNotEmpty() }
        assertEquals(listOf("Colour is required"), dialog.viewState.items.map { it.name })
        assertTrue(dialog.viewState.isLevelTypeError)
    }

    @Test
    fun cardOpenedBySkuHidesWarehousesWithoutStockOrSaleAndCollapsesToRequiredAttributes() {
        val p = product("p1").apply { isFbsAvailable = false; attributes["85"] = "Acme"; attributes["4191"] = "Soft" }
        val card = component.viewModelProviders()[ProductDetailViewModel::class.java]!!.get() as ProductDetailViewModel
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", ""); putString("sku", p.sku.toString()) })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }
        val product = card.viewState.content!!
        assertEquals("p1", product.id)
        // Not sold from the seller's warehouse: gone; nothing in the marketplace's warehouse: hidden, in the deep colour.
        assertEquals(WarehouseStatus.GONE, product.fbs!!.status)
        assertEquals(WarehouseStatus.HIDDEN, product.fbo!!.status)
        assertEquals(ProductDetailLeftoversColor.DEEP, product.fbo!!.leftoversColor)
        assertEquals(listOf("Brand", "Description"), product.attributes.expandedContent.map { it.label })
        assertEquals(listOf("Brand"), product.attributes.collapsedContent.map { it.label })
    }

    @Test
    fun stockEditorOpenedFromTheListLoadsTheProductAndSavesTheNewStock() {
        product("p1").apply { fbsStocks[1L] = 3 }
        val editor = component.viewModelProviders()[EditLeftoversViewModel::class.java]!!.get() as EditLeftoversViewModel
        // As the list opens it: no sku given, so the destination's default (-1) arrives.
        val args = Bundle().apply { putLong("fbsSku", -1L); putString("productId", "p1"); putBoolean("isForceLoadProductDetails", true) }
        editor.onAction(EditLeftoversEvent.OnArgsTaken(ScreenArgs(EditLeftoversScreen, args)))
        awaitUntil { editor.viewState.selectedWarehouseStock != null }
        assertEquals("3", editor.viewState.currentLeftovers)

        editor.onAction(EditLeftoversEvent.OnChangeLeftovers("12"))
        assertTrue(editor.viewState.buttonEnabled)
        editor.onAction(EditLeftoversEvent.OnSaveLeftoversClick("12"))
        awaitUntil { signal("back_edit_leftovers") }
        assertEquals(12, backend.productsState.products["p1"]!!.fbsStocks[1L])
    }

    @Test
    fun addingAProductOverTheCreationLimitShowsTheServersMessageAndLink() {
        product("p1")
        backend.productsState.creationLimit = 1
        val list = openList()
        list.onAction(ProductListAction.AddProductClick)
        awaitUntil { list.viewState.sideEffects.isNotEmpty() }
        val popup = list.viewState.sideEffects.single() as PopupState.MessagePopupState.ProductLimitPopupState
        assertTrue((popup.text as UiText.PlainText).text.contains("limit of 1"))
        // No create screen was opened.
        assertTrue(commands.none { it is NavigationCommand.ToScreen })
    }

    @Test
    fun priceIndexLoadsOpensItsFaqAndFiltersTheProductsByColour() {
        product("p1", colour = "RED"); product("p2", colour = "GREEN")
        val filter = PriceColorIndexCache()
        val faqHolder = ItemStorageHolder()
        val useCase = GetGarmeZoDetailsUseCase(GarmeZoHolder(retrofit.create(GarmeZoApi::class.java)), GarmeZoMapper(GarmeZoMapper.FaqItemMapper()))
        val model = GarmeZoViewModel(ExternalRouterImpl(), ViewEventBus(), faqHolder, useCase, filter, router)
        awaitUntil { model.viewState.mode == GarmeZoState.Loaded }
        assertEquals(50, model.viewState.garmeZo!!.productsWithIndex.red!!.percentage)

        model.onAction(GarmeZoAction.SelectGreen)
        assertEquals(PriceRateValues.Green, model.viewState.garmeZo!!.productsWithIndex.selectedRate)

        val faq = model.viewState.garmeZo!!.faqItems.first()
        model.onAction(GarmeZoAction.OpenFaqDetails(faq))
        assertEquals(faq, FaqDetailViewModel(ExternalRouterImpl(), router, faqHolder).viewState.faqDetail)
        // The detail screen takes the item: it is handed over once.
        assertNull(faqHolder.storage)

        model.onAction(GarmeZoAction.NavigateToProducts(PriceRateValues.Red))
        assertEquals(PriceColorIndexListVO.RED, filter.getPriceColorIndexList())
        assertTrue(commands.contains(NavigationCommand.ToSection(R.id.products_nav)))
    }

    @Test
    fun commissionsAreLoadedPerSchemeAndAnUnknownProductIsEmpty() {
        product("p1", price = "1000")
        val money = object : MoneyFactory {
            override fun fromInt(value: Int, currencyCode: String) = fromBigDecimal(BigDecimal(value), currencyCode)
            override fun fromFloat(currencyCode: String, value: Float) = fromBigDecimal(BigDecimal(value.toDouble()), currencyCode)
            override fun fromDouble(value: Double, currencyCode: String) = fromBigDecimal(BigDecimal(value), currencyCode)
            override fun fromLong(value: Long, currencyCode: String) = fromBigDecimal(BigDecimal(value), currencyCode)
            override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))
            override fun currencyByCode(currencyCode: String) = CurrencyConstants.defaultCurrency
        }
        val useCase = GetProductCommissionsUseCase(ProductDetailRepository(retrofit.create(ProductDetailApi::class.java)), CurrencyHolder(money))
        val model = CommissionViewModel(useCase, router, ExternalRouterImpl())
        model.warehouseType = WarehouseType.FBS
        model.loadCommissions("p1")
        awaitUntil { model.viewState.commission != null }
        val commission = model.viewState.commission!!
        // FBS: 12 % of the price plus the delivery, with the delivery's parts listed under it.
        assertEquals(listOf(false, false, true, true), commission.services.map { it.isSubItem })
        assertEquals(12, commission.services.first().percent)
        assertEquals(0, BigDecimal(195).compareTo(commission.title.min.value))

        model.loadCommissions("unknown")
        awaitUntil { model.viewState.isEmpty }
        assertEquals(false, model.viewState.isError)
    }

    @Test
    fun productMenuTakesItsArgumentsAndSignalsTheChosenAction() {
        val model = ProductsContextMenuViewModel(router)
        val args = Bundle().apply {
            putString("title", "Shoes"); putString("productId", "p1")
            putBoolean("isProductDetail", false); putBoolean("isArchived", true)
            putBoolean("isCopyingAvailable", true); putBoolean("isFbsAvailable", false)
        }
        model.onAction(ProductsContextMenuAction.OnArgsTaken(ScreenArgs(ProductContextMenuArgs, args)))
        assertEquals("p1", model.viewState.productId)
        assertTrue(model.viewState.isArchived)

        model.onAction(ProductsContextMenuAction.Archive)
        model.onAction(ProductsContextMenuAction.CopyProduct)
        assertTrue(signal("archive_product") && signal("copy_product"))
    }

    @Test
    fun hintShowsTheFieldsTextAndClosesOnTheButton() {
        val model = ProductsHintViewModel(ExternalRouterImpl(), router)
        val args = Bundle().apply {
            putString("title", "Name"); putString("hint", "Up to 200 characters"); putString("errors", "Too long")
            putString("warnings", ""); putBoolean("isAspect", false); putBoolean("isModel", true)
        }
        model.onAction(ProductsHintAction.OnArgsTaken(ScreenArgs(HintAttrsArgs, args)))
        assertEquals("Up to 200 characters", model.viewState.hint)
        assertEquals("Too long", model.viewState.errors)
        assertTrue(model.viewState.isModel)

        model.onAction(ProductsHintAction.OnButtonClick)
        assertTrue(commands.contains(NavigationCommand.NavigateUp))
    }

    @Test
    fun statusDescriptionIsHandedOverOnce() {
        val cache = StringListState().apply { text = "Did not pass moderation"; items = listOf("No photo", "Wrong brand") }
        val model = StatusDescriptionViewModel(ExternalRouterImpl(), router, cache)
        model.markScreenReady()
        assertEquals("Did not pass moderation", model.viewState.title)
        assertEquals(listOf("No photo", "Wrong brand"), model.viewState.content)
        assertNull(cache.text)
        assertTrue(cache.items.isEmpty())
    }

    @Test
    fun marketingPriceDialogShowsTheEditorsPriceOnce() {
        val money = MoneyVO(BigDecimal(900), CurrencyConstants.defaultCurrency)
        val draft = InfoDraft().apply { info = MarketingPriceVO(MoneyVO(BigDecimal(1000), CurrencyConstants.defaultCurrency), money, null) }
        val model = component.viewModelProviders()[MarketingPriceDialogViewModel::class.java]!!.get() as MarketingPriceDialogViewModel
        val own = MarketingPriceDialogViewModel(router, draft)
        own.onAction(MarketingPriceDialogAction.OnArgsTaken(ScreenArgs(MarketingPriceScreen, Bundle().apply { putBoolean("isMarketingPrice", true) })))
        assertEquals(money, own.viewState.price!!.marketingSellerPrice)
        assertTrue(own.viewState.isMarketingPrice)
        assertNull(draft.info)
        // Opened with nothing handed over, the dialog fails rather than showing an empty price.
        assertTrue(runCatching { model.onAction(MarketingPriceDialogAction.OnArgsTaken(ScreenArgs(MarketingPriceScreen, Bundle()))) }.isFailure)
        own.onAction(MarketingPriceDialogAction.CloseAction)
        assertTrue(commands.contains(NavigationCommand.NavigateUp))
    }

    @Test
    fun leavingAPriceEditWithoutSavingSignalsTheEditor() {
        val model = component.viewModelProviders()[EditPriceDialogViewModel::class.java]!!.get() as EditPriceDialogViewModel
        // The dialog's own commands go to its fragment, which hands them to the navigation.
        val own = mutableListOf<ru.renlero.seller_app.core.base.NavigationCommand>()
        scope.launch { model.actions.collect { own += it } }
        model.onAction(EditPriceDialogAction.Stay)
        assertTrue(commands.contains(NavigationCommand.NavigateUp) && own.isEmpty())
        model.onAction(EditPriceDialogAction.ExitWithoutSave)
        awaitUntil { own.isNotEmpty() }
        assertEquals(ru.renlero.seller_app.core.base.NavigationCommand.BackWithSignal("open_edit_price_dialog"), own.single())
    }

    /** The price editor as its fragment opens it from the card: loads the product's price info, then saves the typed price. */
    private fun openPriceEditor(): ProductDetailEditPriceViewModel {
        val editor = component.viewModelProviders()[ProductDetailEditPriceViewModel::class.java]!!.get() as ProductDetailEditPriceViewModel
        val args = Bundle().apply {
            putString("offerId", "offer-p1"); putString("productId", "p1")
            putBoolean("isForceLoadProductDetails", true); putBoolean("fromList", false)
        }
        editor.onAction(ProductDetailEditPriceAction.OnArgumentsTaken(ScreenArgs(ProductDetailEditPriceScreen, args)))
        awaitUntil { editor.viewState.content != null }
        return editor
    }

    @Test
    fun priceEditorSavesANewPrice() {
        product("p1", price = "100")
        val editor = openPriceEditor()
        editor.onAction(ProductDetailEditPriceAction.ChangedPrice("150"))
        editor.onAction(ProductDetailEditPriceAction.OnConfirmClick)
        awaitUntil { signal("back_from_edit_price") }
        assertEquals(0, BigDecimal(150).compareTo(backend.productsState.products["p1"]!!.price))
    }

    @Test
    fun priceEditorMarksTheFieldTheServerRejects() {
        product("p1", price = "100")
        val editor = openPriceEditor()
        // An old price below the price is refused for the old price field only; nothing is saved.
        editor.onAction(ProductDetailEditPriceAction.ChangedOldPrice("90"))
        editor.onAction(ProductDetailEditPriceAction.OnConfirmClick)
        awaitUntil { editor.viewState.isErrorOldPrice }
        assertEquals(false, editor.viewState.isErrorPrice)
        assertEquals("The price before the sale must be above the price", editor.viewState.errorDescriptionOldPrice)
        assertEquals(0, BigDecimal(100).compareTo(backend.productsState.products["p1"]!!.price))
    }
}
