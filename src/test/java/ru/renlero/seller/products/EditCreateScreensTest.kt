package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.squareup.moshi.Moshi
import components.ProductsComponentKey
import injection.InjectionRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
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
import ru.renlero.seller.products.common.di.ProductsDependencies
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogFragment
import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogArgs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrsValues
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import stubs.server.BackendStandIn
import stubs.server.StandInAttrValue
import stubs.server.editCreateState

/**
 * The product creation screens as their fragments open them, their view models from the products component the
 * key builds from the app's dependencies, against the backend stand-in: the attribute picker dialog (EDIT-5).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ProductsHostApp::class)
class EditCreateScreensTest {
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

    @After
    fun stop() = backend.shutdown()

    @Test
    fun attributePickerDialogSearchesTheTypedValueAndHandsTheTappedOneBack() {
        backend.editCreateState.attrValues["10096"] = listOf(
            StandInAttrValue("61576", "red"), StandInAttrValue("61577", "dark red"), StandInAttrValue("61578", "blue"),
        )
        val commands = mutableListOf<NavigationCommand>()
        CoroutineScope(Dispatchers.Unconfined).launch { router.commandFlow.collect { commands += it } }
        AnalyticsApi.holder.instance = ScreenNameHolder()
        (RuntimeEnvironment.getApplication() as ProductsHostApp).dependencies =
            mapOf(ProductsDependencies::class.java to productsDependencies(retrofit, router))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // As the attributes block opens it: the arguments handed over in the component, then the dialog shown.
        val component = InjectionRegistry.getComponent(host, ProductsComponentKey) as ProductsFeatureComponent
        component.attrsDialogArgsRamCache.args = AttrsDialogArgs(
            items = emptyList(), selectedItems = emptyList(), attributeId = "10096", isOversized = true,
            isCollection = false, descriptionCategoryId = "17028922", titleDialog = "Color", sequenceNum = 2,
            withNoBrand = false, wrongDictionaryValues = emptyList(), maxValueCount = null,
        )
        val dialog = AttrsItemsDialogFragment()
        dialog.show(activity.supportFragmentManager, "attrs")
        shadowOf(Looper.getMainLooper()).idle()
        val screen = { dialog.requireDialog().window!!.decorView }
        assertTrue(texts(screen()).contains("Color"))

        val field = nodes(screen()).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("RED"))
        awaitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
            texts(screen()).containsAll(listOf("red", "dark red"))
        }
        assertTrue("blue" !in texts(screen()))
        val row = nodes(screen()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "listItem_0" }
        row.config[SemanticsActions.OnClick].action!!()
        awaitUntil { commands.any { it is NavigationCommand.SendResult<*> } }
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().first()
        assertEquals("update_attrs_items", result.key)
        assertEquals(SelectedDropDownAttrs("10096", 2, listOf(SelectedDropDownAttrsValues("61576", "red")), null), result.result)
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun texts(v: View): List<String> = nodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
