package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.screens.EditFailedBarcodesScreen
import app.screens.EditPendingBarcodesScreen
import app.core.time.UiText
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
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.editCreate.barcode.presentation.BarcodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeStates
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesArgs
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesEvent
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending.EditPendingBarcodesViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import stubs.server.BackendStandIn
import stubs.server.StandInBarcode
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * Fixing a product's failed or pending barcodes (EDIT-16), from the product's barcode list (EDIT-13) as its edit
 * link opens the screen, through the products component, against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateEditBarcodesTest {
    private val backend = BackendStandIn(envelope = false).start()
    private val user = backend.users.values.first()
    private val session = backend.signIn(user)
    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
    private val router = ScreenRouterImpl()
    private val commands = java.util.concurrent.CopyOnWriteArrayList<NavigationCommand>()
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { s ->
        s.launch { router.commandFlow.collect { commands += it } }
    }
    private val component = ProductsFeatureComponent(productsDependencies(retrofit, router))
    private val product = StandInProduct(id = "p1", ownerId = user.id, sku = 1001, offerId = "offer-p1", title = "Kettle", price = BigDecimal(100))

    init {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        backend.productsState.products[product.id] = product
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

    /** The barcode list as ProductBarcodeFragment shows it, then its edit link for the [type] group. */
    private fun openList(type: BarcodeStatusVO) {
        val list = component.viewModelProviders()[ProductBarcodeViewModel::class.java]!!.get() as ProductBarcodeViewModel
        list.sku = product.sku.toString()
        list.productId = product.id
        list.offerId = product.offerId
        list.productName = product.title
        list.showSuccessPopup = false
        list.isCreateProduct = false
        list.setViewState(list.viewState.copy(sku = list.sku, productId = list.productId))
        list.setScreenLifecycleKey(Any())
        awaitUntil { list.viewState.state == ProductBarcodeStates.CONTENT }
        list.onAction(BarcodeAction.BarcodeListEditClick(type))
    }

    private fun args() = EditBarcodesArgs(product.id, product.offerId, product.title, product.sku.toString(), false)

    @Test
    fun aFailedBarcodeIsReplacedOnTheProductAndTheListIsSignalled() {
        backend.editCreateState.barcodesOf(product) +=
            StandInBarcode("46000001", status = "Failed", errorCode = "INVALID", errorMessage = "Not a valid barcode", editable = true)
        openList(BarcodeStatusVO.FAILED)
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditFailedBarcodesScreen } }
        val edit = component.viewModelProviders()[EditFailedBarcodesViewModel::class.java]!!.get() as EditFailedBarcodesViewModel
        val signals = java.util.concurrent.CopyOnWriteArrayList<ru.renlero.seller_app.core.base.NavigationCommand>()
        scope.launch { edit.actions.collect { signals += it } }

        edit.onAction(EditBarcodesEvent.OnArgsTaken(args()))
        assertEquals(listOf("46000001"), edit.viewState.barcodes.map { it.barcode })
        edit.onAction(EditBarcodesEvent.OnEditBarcode(edit.viewState.barcodes.single().id, "4601234567890"))
        edit.onAction(EditBarcodesEvent.OnConfirmClick)

        awaitUntil { signals.any { it is ru.renlero.seller_app.core.base.NavigationCommand.BackWithSignal && it.key == "edit_barcodes_success_popup" } }
        assertEquals(listOf("OZN1001", "4601234567890"), backend.editCreateState.barcodesOf(product).map { it.barcode })
    }

    @Test
    fun aCodeOutOfTheAlphabetOrARepeatedOneIsMarkedAndNothingIsSent() {
        backend.editCreateState.barcodesOf(product) += listOf(
            StandInBarcode("46000001", status = "Pending", editable = true),
            StandInBarcode("46000002", status = "Pending", editable = true),
        )
        openList(BarcodeStatusVO.PENDING)
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditPendingBarcodesScreen } }
        val edit = component.viewModelProviders()[EditPendingBarcodesViewModel::class.java]!!.get() as EditPendingBarcodesViewModel
        edit.onAction(EditBarcodesEvent.OnArgsTaken(args()))
        val (first, second) = edit.viewState.barcodes.map { it.id }

        edit.onAction(EditBarcodesEvent.OnEditBarcode(first, "46abc"))
        assertEquals(UiText.ResourceText(R.string.product_add_barcodes_error_invalid), edit.viewState.barcodes[0].errorMessage)
        edit.onAction(EditBarcodesEvent.OnConfirmClick)

        edit.onAction(EditBarcodesEvent.OnEditBarcode(first, "46000002"))
        edit.onAction(EditBarcodesEvent.OnConfirmClick)
        val duplicate = UiText.ResourceText(R.string.edit_barcodes_duplicate_barcode_error)
        assertEquals(listOf(duplicate, duplicate), edit.viewState.barcodes.map { it.errorMessage })
        assertEquals(listOf("OZN1001", "46000001", "46000002"), backend.editCreateState.barcodesOf(product).map { it.barcode })
    }
}
