package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.component.BaseDependencies
import app.component.ComponentMap
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import components.ProductsComponentKey
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import ru.renlero.seller.products.editCreate.media.presentation.richContent.RichContentFragment
import ru.renlero.seller.products.editCreate.media.presentation.richContent.RichContentViewModel
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogAction
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogFragment
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import injection.InjectionRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.common.di.ProductsDependencies
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailFragment
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailViewModel
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoState
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import stubs.server.BackendStandIn
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller.products.list.productList.presentation.ProductsViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import app.productdetail.EditLeftoversScreen
import app.products.ProductsListGraph
import ru.renlero.seller.products.common.navigation.productsCommonNavigation
import ru.renlero.seller.products.detail.navigation.productsDetailNavigation
import ru.renlero.seller.products.list.productList.navigation.productsListNavigation
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRouteName
import ru.renlero.seller_app.core.navigation.navigators.ActivityScreenNavigator
import stubs.server.StandInProduct
import stubs.server.installProductsRoutes
import stubs.server.StandInCommercialCategory
import stubs.server.StandInProductInfo
import stubs.server.editCreateState
import stubs.server.productsState
import viewmodel.ViewModelFactoryProvider

/** An application that hands out the products dependencies as the app component does, in its dependency map. */
class ProductsHostApp : Application(), ComponentMap {
    override var dependencies: Map<Class<out BaseDependencies>, BaseDependencies> = emptyMap()
}

/**
 * The products screens as their fragments open them (PROD-10): a fragment finds its view model through the
 * products component key, which builds the feature component from the app's dependencies, and draws its
 * content under the UI kit's theme; against the backend stand-in. Also the rich content dialog (EDIT-10) and
 * the unsaved-progress dialog of the create flow (EDIT-11), opened with their routes' arguments; and the
 * product card (PROD-6), opened as its route opens it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ProductsHostApp::class)
class ProductsScreensTest {
    /**
     * One stand-in for the class: the app keeps the products component it builds first (per key, for the
     * process), with these dependencies.
     */
    companion object {
        private val backend = BackendStandIn(envelope = false).start().apply { installProductsRoutes() }
        private val user = backend.users.values.first()
        private val session = backend.signIn(user)

        private val retrofit = Retrofit.Builder()
            .baseUrl(backend.apiBaseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(BigDecimalAdapter()).add(ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter()).add(app.json.SkipBadElementsAdapter.Factory).build()))
            .build()
        private val router = ScreenRouterImpl()
        private val dependencies = productsDependencies(retrofit, router)

        @JvmStatic
        @AfterClass
        fun stop() = backend.shutdown()
    }

    /** Shows [dialog] with the route arguments [args] in an activity of the products host app. */
    private fun show(dialog: androidx.fragment.app.DialogFragment, args: Bundle) {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to dependencies)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun priceIndexFaqOpensInItsDialogThroughTheProductsComponent() {
        backend.productsState.products["p1"] = StandInProduct(
            id = "p1", ownerId = user.id, sku = 1, offerId = "offer-1", title = "Product 1",
            price = BigDecimal(100), priceColorIndex = "RED",
        )
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to dependencies)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()

        // The price index screen's view model, from the component the key builds for the products screens.
        val component = InjectionRegistry.getComponent(host, ProductsComponentKey) as ViewModelFactoryProvider
        val priceIndex = component.viewModelProviders()[GarmeZoViewModel::class.java]!!.get() as GarmeZoViewModel
        val end = System.currentTimeMillis() + 30_000
        while (priceIndex.viewState.mode != GarmeZoState.Loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val faq = priceIndex.viewState.garmeZo!!.faqItems.first()
        priceIndex.onAction(GarmeZoAction.OpenFaqDetails(faq))

        // The dialog the FAQ route shows takes the item from the same component.
        val dialog = FaqDetailFragment()
        dialog.show(activity.supportFragmentManager, "faq")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(faq, ViewModelProvider(dialog)[FaqDetailViewModel::class.java].viewState.faqDetail)
    }

    @Test
    fun richContentDialogShowsTheProductsRichContent() {
        val dialog = RichContentFragment()
        show(dialog, Bundle().apply { putString("richContent", "{\"content\":[]}") })
        assertEquals("{\"content\":[]}", ViewModelProvider(dialog)[RichContentViewModel::class.java].viewState.content)
    }

    @Test
    fun leavingTheCategoryStepUnsavedAsksAndSignalsTheCreateScreen() {
        val commands = mutableListOf<NavigationCommand>()
        CoroutineScope(Dispatchers.Unconfined).launch { router.commandFlow.collect { commands += it } }
        val dialog = UnsavedProgressDialogFragment()
        show(dialog, Bundle().apply { putString("dontSaveSignalKey", "open_edit_select_category_dialog"); putBoolean("isCopy", false) })
        val model = ViewModelProvider(dialog)[UnsavedProgressDialogViewModel::class.java]
        assertTrue(model.viewState.isSelectCategoryText)
        model.onAction(UnsavedProgressDialogAction.ExitWithoutSave)
        assertTrue(commands.filterIsInstance<NavigationCommand.SendResult<*>>().any { it.key == "open_edit_select_category_dialog" })
    }

    @Test
    fun productCardFragmentShowsTheProductOfItsRoute() {
        backend.productsState.products["p7"] = StandInProduct(
            id = "p7", ownerId = user.id, sku = 7, offerId = "offer-7", title = "Product 7",
            price = BigDecimal(250), priceColorIndex = "GREEN",
        )
        // The product sits two levels down the category tree.
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kitchen", listOf(StandInCommercialCategory("121", "Kettles"))),
        ))
        backend.editCreateState.info["p7"] = StandInProductInfo("121", "100")
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to dependencies)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ProductDetailFragment().apply { arguments = Bundle().apply { putString("id", "p7"); putString("sku", "") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()

        // The card loads the product of its route on IO and shows it (the wait ends on the condition).
        val model = ViewModelProvider(card)[ProductDetailViewModel::class.java]
        val end = System.currentTimeMillis() + 30_000
        while (model.viewState.categoryTree.isNullOrEmpty() && !model.viewState.isError && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals("offer-7", model.viewState.content?.info?.productId)
        assertEquals("Product 7", model.viewState.content?.info?.title)
        // Read from a fresh composition of the screen: under Robolectric, Compose's frame loop sometimes stops
        // after an earlier test of the class (seen on CI: the screen kept its first frame for 30 s), and the
        // running composition no longer recomposes; composing anew draws the loaded state at once.
        val screen = card.requireView()
        (screen.parent as ViewGroup).let { parent -> parent.removeView(screen); parent.addView(screen) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // The header shows the article and the whole category path down to the product's category (its row may
        // shorten the middle to "...").
        val path = { t: String -> t.startsWith("Home / Kitchen / ") && t.endsWith(" / Kettles") }
        assertEquals("Home / Kitchen / Kettles", model.viewState.categoryTree)
        assertTrue(texts(card.requireView()).toString(), texts(card.requireView()).any { it == "offer-7" })
        assertTrue(texts(card.requireView()).toString(), texts(card.requireView()).any(path))
    }

    @Test
    fun productListFragmentShowsTheCompanysProducts() {
        backend.productsState.products["p21"] = StandInProduct(
            id = "p21", ownerId = user.id, sku = 21, offerId = "offer-21", title = "Product 21",
            price = BigDecimal(90), priceColorIndex = "WITHOUT_INDEX",
        )
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to dependencies)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = ProductsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()

        // The list loads the first page on IO; the screen then draws the product's row (the wait ends on it).
        val model = ViewModelProvider(list)[ProductsViewModel::class.java]
        val end = System.currentTimeMillis() + 30_000
        while (texts(list.requireView()).none { "Product 21" in it } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(model.viewState.toString() + texts(list.requireView()), model.viewState.paginationState.items.isNotEmpty())
        assertTrue(texts(list.requireView()).any { "Product 21" in it })
    }

    @Test
    fun stockEditorScreenOpenedOnTheProductsTabSavesTheTypedStock() {
        backend.productsState.products["p31"] = StandInProduct(
            id = "p31", ownerId = user.id, sku = 31, offerId = "offer-31", title = "Product 31",
            price = BigDecimal(40), priceColorIndex = "WITHOUT_INDEX",
        ).apply { fbsStocks[1L] = 3 }
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to dependencies)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The products tab's graphs as the app's navigation registers them, the router's commands run on them.
        val nav = host.navController
        val root = NavGraphBuilder(nav.navigatorProvider, ProductsListGraph.getRouteName(), "root").build()
        val handler = NavControllerCommandHandler(root, nav)
        productsListNavigation(handler)
        handler.productsCommonNavigation()
        productsDetailNavigation(handler)
        nav.graph = root
        val navigator = ActivityScreenNavigator(router, nav, activity, {}, { it.defaultUrl })
        activity.lifecycleScope.launch { navigator.handleCommands() }
        shadowOf(Looper.getMainLooper()).idle()

        // The stock editor's route as the list opens it from the product menu.
        router.navigateTo(EditLeftoversScreen.build(productId = "p31", isForceLoadProductDetails = true))
        val screen = activity.window.decorView
        awaitUntil { nodes(screen).any { it.config.getOrNull(SemanticsProperties.TestTag) == "products_detail_leftovers_fbs_field" } }
        val field = nodes(screen).first { it.config.getOrNull(SemanticsProperties.TestTag) == "products_detail_leftovers_fbs_field" }
        all(field).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("12"))
        // The save button takes the click once the screen shows the changed stock (it is enabled then).
        val save = { nodes(screen).first { it.config.getOrNull(SemanticsProperties.TestTag) == "products_detail_leftovers_fbs_apply_button" }.let { b -> all(b).first { SemanticsActions.OnClick in it.config } } }
        awaitUntil { SemanticsProperties.Disabled !in save().config }
        save().config[SemanticsActions.OnClick].action!!()
        awaitUntil { backend.productsState.products["p31"]!!.fbsStocks[1L] == 12 }
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** The texts of the Compose nodes under [v]. */
    private fun texts(v: View): List<String> = nodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The Compose semantics nodes under [v]. */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
