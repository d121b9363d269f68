package ru.renlero.seller_app.common.dialogs

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.core.time.ColorSpec
import app.core.time.UiText
import commonlist.CommonListDialogData
import commonlist.SetCommonListDialogDataUseCase
import confirmdialog.ConfirmDialogData
import dialog.CommonInfoDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogAction
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogFragment
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogViewModel
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmAction
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmDialogFragment
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel
import app.request.RequestParams
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmAction as NewConfirmAction
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmDialogFragment as NewConfirmDialogFragment
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmViewModel as NewConfirmViewModel
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogAction
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogFragment
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogFragment
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogViewModel
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogAction
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogData
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickItem
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import org.junit.Assert.assertNull
import app.navigation.NavigationDependencies
import appdeps.AppComponent
import components.ProductsComponentKey
import injection.InjectionRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.ProductsHostApp
import ru.renlero.seller.products.common.di.ProductsDependencies
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewModel
import ru.renlero.seller.products.productsDependencies
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupAction
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogFragment
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogViewModel
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsAction
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetFragment
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem
import stubs.server.BackendStandIn
import stubs.server.installProductsRoutes
import ui.pickradiogroup.PickRadioGroupDialogData
import viewmodel.ViewModelFactoryProvider

/**
 * The shared dialogs as a screen opens them: the screen stores the dialog's data in the common dialogs'
 * storage, the dialog fragment takes its view model from the common dialogs' component (built from what
 * the app publishes under NavigationDependencies, with the same storage) and its answer goes back
 * through the router under the screen's key. Against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ProductsHostApp::class)
class CommonDialogsTest {
    companion object {
        private val backend = BackendStandIn(envelope = false).start().apply { installProductsRoutes() }
        private val retrofit = Retrofit.Builder()
            .baseUrl(backend.apiBaseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
        private val router = ScreenRouterImpl()
        private val products = productsDependencies(retrofit, router)

        /** The root component as the common dialogs see it: the app component and the navigation dependencies. */
        private val root = object : NavigationDependencies, AppComponent {
            override val router = ExternalRouterImpl()
            override val flowState = products.dialogStorage()
            override fun getScreenRouter() = products.screenRouter()
            override fun getAuthSession() = products.authSession()
            override fun getAuthStateHolder() = products.authStateHolder()
            override fun getListenerRegistry() = products.listenerRegistry()
        }

        @JvmStatic
        @AfterClass
        fun stop() = backend.shutdown()
    }

    private val commands = mutableListOf<NavigationCommand>()

    /** Shows [dialog] as a screen opens it and returns the view model it took from the common dialogs' component. */
    private inline fun <reified VM : ViewModel> open(dialog: DialogFragment): VM {
        dialog.show(activity().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return ViewModelProvider(dialog)[VM::class.java]
    }

    private fun sent(key: String) = commands.filterIsInstance<NavigationCommand.SendResult<*>>().any { it.key == key }

    private fun activity(): FragmentActivity {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to products, NavigationDependencies::class.java to root)
        CoroutineScope(Dispatchers.Unconfined).launch { router.commandFlow.collect { commands += it } }
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun leavingTheStockEditorUnsavedAsksInTheSheetAndItsAnswerReachesTheEditor() {
        val activity = activity()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val component = InjectionRegistry.getComponent(host, ProductsComponentKey) as ViewModelFactoryProvider
        val editor = component.viewModelProviders()[EditLeftoversViewModel::class.java]!!.get() as EditLeftoversViewModel

        editor.onAction(EditLeftoversEvent.OnChangeLeftovers("5"))
        editor.onAction(EditLeftoversEvent.OnCloseClick)

        val sheet = TwoButtonsBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(sheet)[TwoButtonsBottomSheetViewModel::class.java]
        assertEquals("product_detail_edit_leftovers_dialog", model.screenName)
        model.onAction(TwoButtonsAction.SecondaryButtonClick)
        assertTrue(commands.filterIsInstance<NavigationCommand.SendResult<*>>().any { it.key == "open_edit_leftovers_dialog" })
    }

    @Test
    fun aNativeItemPickedInTheRadioGroupIsLeftInTheStorageForTheScreen() {
        val item = object : ModelItem(null, true) {}
        products.dialogStorage().dialogData = PickRadioGroupDialogData(
            "warehouses", android.R.string.ok, "choose_key", emptyList(), listOf(item),
        )
        val activity = activity()
        val dialog = PickRadioGroupDialogFragment()
        dialog.show(activity.supportFragmentManager, "pick")
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(dialog)[PickRadioGroupDialogViewModel::class.java]
        assertEquals(listOf(item), model.viewState.nativeItems)
        model.onAction(PickRadioGroupAction.SelectNativeItem(item))
        assertEquals(item, products.dialogStorage().selectedNativeItem)
        assertTrue(commands.filterIsInstance<NavigationCommand.SendResult<*>>().any { it.key == "choose_key" })
    }

    @Test
    fun theAlertsPrimaryButtonSendsItsEventKeyAndClearsTheAlert() {
        SetCommonAlertDialogDataUseCase(products.dialogStorage())(
            CommonAlertDialogData(
                analyticsScreenName = "webview_update_alert",
                text = UiText.PlainText("Update the WebView"),
                title = UiText.PlainText("Outdated"),
                primaryButtonText = UiText.PlainText("Update"),
                primaryButtonEventKey = "update_webview",
            )
        )
        val model = open<CommonAlertDialogViewModel>(CommonAlertDialogFragment())
        assertEquals(UiText.PlainText("Outdated"), model.viewState.title)
        model.onAction(CommonAlertDialogAction.PrimaryButtonClick)
        assertTrue(sent("update_webview"))
        assertNull(model.viewState.title)
    }

    @Test
    fun theInfoDialogsHelpOpensTheStoredUrl() {
        products.dialogStorage().info = CommonInfoDialogData(
            screenName = "rating_info", description = UiText.PlainText("How the rating is counted"),
            url = "https://help.example.test/rating",
        )
        val urls = mutableListOf<NavCommand>()
        CoroutineScope(Dispatchers.Unconfined).launch { root.router.commandFlow.collect { urls += it } }
        val dialog = CommonInfoDialogFragment()
        dialog.show(activity().supportFragmentManager, "info")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.viewModel.onAction(CommonInfoDialogAction.HelpAction)
        assertTrue(urls.any { it is NavCommand.LaunchUrl && "help.example.test/rating" in it.toString() })
    }

    @Test
    fun theListDialogShowsTheStoredTexts() {
        val terms = listOf(UiText.PlainText("Only new products"), UiText.PlainText("Discount at least 5%"))
        SetCommonListDialogDataUseCase(products.dialogStorage()).execute(CommonListDialogData(UiText.PlainText("Terms"), terms))
        val model = open<CommonListDialogViewModel>(CommonListDialogFragment())
        assertEquals(terms, model.viewState.items)
    }

    @Test
    fun aPickedOptionGoesBackUnderThePickKeyAndDismissingForgetsTheOptions() {
        val option = PickItem("archive", PickItem.TextData(UiText.PlainText("Archive"), ColorSpec.FixedColor(0)), ru.renlero.seller_app.R.drawable.ic_m_check, ColorSpec.FixedColor(0))
        products.dialogStorage().pickDialog = PickDialogData(UiText.PlainText("Actions"), listOf(option), "product_actions")
        val dialog = PickDialogFragment()
        val model = open<PickDialogViewModel>(dialog)
        assertEquals(listOf(option), model.viewState.pickItemsList)
        model.onAction(PickDialogAction.OnItemClicked("archive"))
        assertTrue(sent("PICKED_ITEM_KEY_RESULT"))
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(products.dialogStorage().pickDialog)
    }

    @Test
    fun confirmingWithoutAKeyOfItsOwnSendsTheDefaultConfirmKey() {
        products.dialogStorage().confirmData = ConfirmDialogData("cancel_carriage", UiText.PlainText("Cancel?"), UiText.PlainText("The carriage is cancelled"))
        val model = open<ConfirmViewModel>(ConfirmDialogFragment())
        model.onAction(ConfirmAction.AcceptAction)
        assertTrue(sent("confirm_key"))
    }

    @Test
    fun theNewConfirmSheetShowsTheCallersButtonAndAnswersUnderItsKey() {
        val agree = UiText.PlainText("Agree")
        products.dialogStorage().newConfirmData = RequestParams(
            key = "posting_awaiting_delivery_approve",
            title = UiText.PlainText("Move to awaiting delivery?"),
            onConfirmActionIdentifier = "arbitrage_to_delivering_confirm_key",
            confirmButtonText = agree,
        )
        val model = open<NewConfirmViewModel>(NewConfirmDialogFragment())
        assertEquals(agree, model.viewState.primaryButtonTitle)
        assertEquals("posting_awaiting_delivery_approve", model.screenName)
        model.onAction(NewConfirmAction.Confirm)
        assertTrue(sent("arbitrage_to_delivering_confirm_key"))
        assertNull(products.dialogStorage().newConfirmData)
    }
}
