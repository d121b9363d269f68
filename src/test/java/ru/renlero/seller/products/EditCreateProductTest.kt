package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Bundle
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import app.offer.InfoVO
import app.product.draft.CommonAttrInfoVO
import app.productcreate.CreateScreen
import app.screens.EditCreateProductScreen
import com.squareup.moshi.Moshi
import currency.CurrencyConstants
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
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewModel
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.list.productList.presentation.ProductListAction
import ru.renlero.seller.products.list.productList.presentation.ProductsViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import stubs.server.BackendStandIn
import stubs.server.StandInCommercialCategory
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * Creating a product (EDIT-1) as the product list's create button opens the create screen, through the products
 * component's view models, against the backend stand-in. The info and attribute steps' view models are not in the
 * build yet: the test puts in the shared state what the seller types there.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateProductTest {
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
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { s ->
        s.launch { router.commandFlow.collect { commands += it } }
    }
    private val component = ProductsFeatureComponent(productsDependencies(retrofit, router))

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

    /** The list's create button, then the create screen as its fragment starts it, on the category step with [leafId] picked. */
    private fun openCreateScreen(leafId: String): EditCreateProductViewModel {
        backend.editCreateState.commercialCategories += StandInCommercialCategory("1", "Home", listOf(
            StandInCommercialCategory("12", "Kettles", descriptionCategoryId = "100", descriptionTypeId = "5"),
            StandInCommercialCategory("11", "Bath", descriptionCategoryId = "101", descriptionTypeId = "6"),
        ))
        AnalyticsApi.holder.instance = ScreenNameHolder()
        val list = component.viewModelProviders()[ProductsViewModel::class.java]!!.get() as ProductsViewModel
        list.setScreenLifecycleKey(Any())
        list.onAction(ProductListAction.AddProductClick)
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditCreateProductScreen } }
        val opened = commands.filterIsInstance<NavigationCommand.ToScreen>().single { it.screenBundle.screen == EditCreateProductScreen }
        val bundle = Bundle().apply { opened.screenBundle.arguments.forEach { (argument, value) -> putString(argument.key, value as String?) } }

        val create = component.viewModelProviders()[EditCreateProductViewModel::class.java]!!.get() as EditCreateProductViewModel
        create.onAction(ViewAction.OnArgsTaken(ScreenArgs(EditCreateProductScreen, bundle)))
        val category = component.viewModelProviders()[CategoryViewModel::class.java]!!.get() as CategoryViewModel
        awaitUntil { !category.viewState.isLoading && category.viewState.categories.isNotEmpty() }
        category.onAction(CategoryAction.CategoryClicked(category.viewState.categories.single()))
        category.onAction(CategoryAction.CategoryClicked(category.viewState.categories.first { it.id == leafId }))
        awaitUntil { create.viewStateHolder.categoryState.selectedCategory?.id == leafId }
        return create
    }

    /** The info the seller types (the info step), then on to the media step with one photo. */
    private fun fillAndGoToMedia(create: EditCreateProductViewModel, offerId: String) {
        val holder = create.viewStateHolder
        create.onAction(ViewAction.OnSubmit)
        awaitUntil { holder.viewState.currentScreen is CreateScreen.InfoScreen }
        // The bottom bar's back button returns to the category step, next goes on again.
        create.onAction(ViewAction.OnCancel)
        assertTrue(holder.viewState.currentScreen is CreateScreen.CategoryScreen)
        create.onAction(ViewAction.OnSubmit)
        awaitUntil { holder.viewState.currentScreen is CreateScreen.InfoScreen }
        holder.infoState = holder.infoState.copy(
            content = InfoVO.EMPTY.copy(
                name = "Kettle", offerId = offerId, price = "1500", weight = "1200", width = "20", length = "21", height = "25",
            ),
            attributeContent = CommonAttrInfoVO(
                CurrencyConstants.defaultCurrency, null, null, null, null, null, null, null, null, null, null, emptyList(),
            ),
        )
        create.onAction(ViewAction.OnNextScreen)
        create.onAction(ViewAction.OnNextScreen)
        assertTrue(holder.viewState.currentScreen is CreateScreen.MediaScreen)
        holder.mediaState = holder.mediaState.withPhotoList(listOf(ColorSample.UrlPhotoItem(url = "https://cdn.example/kettle.jpg")))
    }

    @Test
    fun theListsCreateButtonOpensTheCreateScreenAndCreatesTheProduct() {
        val create = openCreateScreen("12")
        fillAndGoToMedia(create, "kettle-1")

        create.onAction(ViewAction.OnSubmit)
        awaitUntil { backend.productsState.products.values.any { it.offerId == "kettle-1" } }
        val product = backend.productsState.products.values.single { it.offerId == "kettle-1" }
        assertEquals("Kettle", product.title)
        assertEquals(0, BigDecimal(1500).compareTo(product.price))
        assertEquals("https://cdn.example/kettle.jpg", product.thumbnail)
        // Back to the list, which reloads on this signal.
        awaitUntil { commands.any { it is NavigationCommand.SendResult<*> && it.key == "product_created_list" } }
    }

    @Test
    fun aRefusedCreationShowsTheErrorsPopupAndCreatesNothing() {
        backend.productsState.products["taken"] = StandInProduct(
            id = "taken", ownerId = user.id, sku = 5, offerId = "kettle-1", title = "Old kettle", price = BigDecimal(10),
        )
        val create = openCreateScreen("11")
        fillAndGoToMedia(create, "kettle-1")

        create.onAction(ViewAction.OnSubmit)
        awaitUntil { create.viewStateHolder.viewState.sideEffects.any { it is EditCreatePopups.MediaErrorPopup } }
        assertEquals(1, backend.productsState.products.values.count { it.offerId == "kettle-1" })
        assertTrue(!create.viewStateHolder.viewState.isFullScreenLoading)
    }
}
