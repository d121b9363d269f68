package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Bundle
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import app.core.time.UiText
import app.productdetail.ProductDetailScreen
import app.screens.AttrsItemsScreen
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
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsLoadStatus
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewModel
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrsValues
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.productsState

/**
 * Editing a product's attributes (EDIT-5), opened from the product card as the app joins them: the card's action
 * opens the create screen, whose view model hands the attributes step its mode over the screen's bus, against the
 * backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateAttrsTest {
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
        kettle.attributes["85"] = "Acme"
        backend.productsState.products[kettle.id] = kettle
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

    /** The card's "edit attributes", then the create screen's view models as its fragment makes them, started with the arguments the card sent. */
    private fun openAttrsFromTheCard(): AttrsViewModel {
        val card = component.viewModelProviders()[ProductDetailViewModel::class.java]!!.get() as ProductDetailViewModel
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", kettle.id) })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }
        card.onAction(ProductDetailAction.OnEditAttrsClick)
        val attrs = component.viewModelProviders()[AttrsViewModel::class.java]!!.get() as AttrsViewModel
        awaitUntil { (attrs.eventBus.eventFlows["attrs_channel"]?.subscriptionCount?.value ?: 0) > 0 }
        val opened = commands.filterIsInstance<NavigationCommand.ToScreen>().single { it.screenBundle.screen == EditCreateProductScreen }
        val bundle = Bundle().apply { opened.screenBundle.arguments.forEach { (argument, value) -> putString(argument.key, value as String?) } }
        val create = component.viewModelProviders()[EditCreateProductViewModel::class.java]!!.get() as EditCreateProductViewModel
        create.onAction(ViewAction.OnArgsTaken(ScreenArgs(EditCreateProductScreen, bundle)))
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

        // Saving with the required colour empty is refused, the server's error shown at the colour.
        attrs.onAction(AttrsAction.OnLoadAttrsRetry)
        awaitUntil { attrs.field("10096").error != null }
        assertEquals(UiText.PlainText("Colour is required"), attrs.field("10096").error)
        assertEquals("Acme", kettle.attributes["85"])

        attrs.onAction(AttrsAction.OnInputText("10096", 0, "Red"))
        attrs.onAction(AttrsAction.OnLoadAttrsRetry)
        awaitUntil { kettle.attributes["10096"] == "Red" }
        assertEquals("Globex", kettle.attributes["85"])
        awaitUntil { attrs.viewState.screenState == AttrsLoadStatus.Ready }
    }
}
