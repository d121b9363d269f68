package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Bundle
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import app.productcreate.CreateScreen
import app.productdetail.ProductDetailScreen
import app.screens.EditCreateProductScreen
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewModel
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import screen2.ProductContextMenuArgs
import stubs.server.BackendStandIn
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
class EditCreateInfoTest {
    private val backend = BackendStandIn(envelope = false).start()
    private val user = backend.users.values.first()
    private val session = backend.signIn(user)
    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(BigDecimalAdapter()).add(ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()))
        .build()
    private val router = ScreenRouterImpl()
    private val commands = java.util.concurrent.CopyOnWriteArrayList<NavigationCommand>()
    /** The result listeners the screens register, called with the results sent to their key, as the navigation does. */
    private val listeners = java.util.concurrent.ConcurrentHashMap<String, MutableList<(Any) -> Unit>>()
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { s ->
        s.launch {
            router.commandFlow.collect { command ->
                commands += command
                if (command is NavigationCommand.AddResultListener) listeners.getOrPut(command.key) { mutableListOf() } += command.action
                // A signal (a Unit result) arrives as true, as the navigator's SignalNavResult hands it on.
                if (command is NavigationCommand.SendResult<*>) {
                    listeners[command.key].orEmpty().toList().forEach { it(if (command.result == Unit) true else command.result!!) }
                }
            }
        }
    }
    private val component = ProductsFeatureComponent(productsDependencies(retrofit, router))
    private val kettle = StandInProduct(
        id = "p1", ownerId = user.id, sku = 501, offerId = "kettle-1", title = "Kettle", price = BigDecimal(1500),
    )

    init {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
        ))
        backend.productsState.products[kettle.id] = kettle
        backend.editCreateState.info[kettle.id] = StandInProductInfo("12", "100", "5", "1200", "20", "25", "21")
    }

    @After
    fun stop() {
        scope.cancel()
        backend.shutdown()
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun openCard(): ProductDetailViewModel {
        val card = component.viewModelProviders()[ProductDetailViewModel::class.java]!!.get() as ProductDetailViewModel
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", kettle.id) })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }
        return card
    }

    /** The create screen's view models as its fragment makes them, the screen started with the arguments the card sent. */
    private fun openEditCreateScreen(): Pair<EditCreateProductViewModel, InfoViewModel> {
        val info = component.viewModelProviders()[InfoViewModel::class.java]!!.get() as InfoViewModel
        awaitUntil { (info.eventBus.eventFlows["info_channel"]?.subscriptionCount?.value ?: 0) > 0 }
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditCreateProductScreen } }
        val opened = commands.filterIsInstance<NavigationCommand.ToScreen>().single { it.screenBundle.screen == EditCreateProductScreen }
        val bundle = Bundle().apply { opened.screenBundle.arguments.forEach { (argument, value) -> putString(argument.key, value as String?) } }
        val create = component.viewModelProviders()[EditCreateProductViewModel::class.java]!!.get() as EditCreateProductViewModel
        create.onAction(ViewAction.OnArgsTaken(ScreenArgs(EditCreateProductScreen, bundle)))
        return create to info
    }

    @Test
    fun theCardsEditInfoLoadsTheProductAndSavesTheChangedNameAndPrice() {
        openCard().onAction(ProductDetailAction.OnEditInfoClick)
        val (_, info) = openEditCreateScreen()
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
        openCard().onAction(ProductDetailAction.OnEditInfoClick)
        val (_, info) = openEditCreateScreen()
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
        val card = openCard()
        val menu = ProductsContextMenuViewModel(router)
        menu.onAction(ProductsContextMenuAction.OnArgsTaken(ScreenArgs(ProductContextMenuArgs, Bundle().apply {
            putString("title", "Kettle"); putString("productId", kettle.id); putBoolean("isProductDetail", true)
            putBoolean("isArchived", false); putBoolean("isCopyingAvailable", true); putBoolean("isFbsAvailable", false)
        })))
        menu.onAction(ProductsContextMenuAction.CopyProduct)
        val (create, info) = openEditCreateScreen()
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
