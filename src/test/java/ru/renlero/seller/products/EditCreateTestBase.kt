package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.json.SkipBadElementsAdapter
import app.productdetail.ProductDetailScreen
import app.screens.EditCreateProductScreen
import com.squareup.moshi.Moshi
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeViewModel
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel
import ru.renlero.seller.products.editCreate.create.presentation.ViewAction
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.StandInProduct

/**
 * What the edit-create tests share: the backend stand-in with its first user signed in, the seller API through
 * [retrofit], the screens' router with the [commands] it sent (a result handed to the listeners the screens
 * registered for its key, as the navigation does) and the products component; the screens opened as their
 * fragments open them.
 */
abstract class EditCreateTestBase {
    protected val backend = BackendStandIn(envelope = false).start()
    protected val user = backend.users.values.first()
    private val session = backend.signIn(user)
    protected val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(BigDecimalAdapter()).add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()))
        .build()
    protected val router = ScreenRouterImpl()
    protected val commands = java.util.concurrent.CopyOnWriteArrayList<NavigationCommand>()
    private val listeners = java.util.concurrent.ConcurrentHashMap<String, MutableList<(Any) -> Unit>>()
    protected val scope = CoroutineScope(Dispatchers.Unconfined).also { s ->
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
    protected val component = ProductsFeatureComponent(productsDependencies(retrofit, router))

    init {
        AnalyticsApi.holder.instance = ScreenNameHolder()
    }

    @After
    fun stop() {
        scope.cancel()
        backend.shutdown()
    }

    protected fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** The view model of [T] as the screen's fragment gets it from the products component. */
    protected inline fun <reified T : ViewModel> viewModel(): T = component.viewModelProviders()[T::class.java]!!.get() as T

    /** The product card of [product], shown. */
    protected fun openCard(product: StandInProduct): ProductDetailViewModel {
        val card = viewModel<ProductDetailViewModel>()
        card.navArgs = ScreenArgs(ProductDetailScreen, Bundle().apply { putString("id", product.id) })
        card.setScreenLifecycleKey(Any())
        awaitUntil { card.viewState.content != null }
        return card
    }

    /** The create screen the app was asked to open, started with the arguments it was sent. */
    protected fun openEditCreateScreen(): EditCreateProductViewModel {
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditCreateProductScreen } }
        val opened = commands.filterIsInstance<NavigationCommand.ToScreen>().single { it.screenBundle.screen == EditCreateProductScreen }
        val bundle = Bundle().apply { opened.screenBundle.arguments.forEach { (argument, value) -> putString(argument.key, value as String?) } }
        val create = viewModel<EditCreateProductViewModel>()
        create.onAction(ViewAction.OnArgsTaken(ScreenArgs(EditCreateProductScreen, bundle)))
        return create
    }

    /** The barcode list of [product] as ProductBarcodeFragment opens it: the screen's arguments handed over, then shown. */
    internal fun openBarcodes(product: StandInProduct): ProductBarcodeViewModel {
        val model = viewModel<ProductBarcodeViewModel>()
        model.sku = product.sku.toString()
        model.productId = product.id
        model.offerId = product.offerId
        model.productName = product.title
        model.showSuccessPopup = false
        model.isCreateProduct = false
        model.setViewState(model.viewState.copy(sku = model.sku, productId = model.productId))
        model.setScreenLifecycleKey(Any())
        return model
    }
}
