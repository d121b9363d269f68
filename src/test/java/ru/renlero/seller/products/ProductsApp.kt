package ru.renlero.seller.products

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.BackendStandIn
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * The running app for the products tests: signed in (KitScreens), on the products tab or a product's card, and the
 * screen's Compose nodes read and tapped as a user does.
 */
internal class ProductsApp private constructor(val controller: ActivityController<SingleActivity>) {
    val activity: SingleActivity get() = controller.get()

    /** The bottom bar's products tab, with [title] listed. */
    fun openProductsTab(title: String) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.products_nav
        awaitShown<ProductsFragment>(title)
    }

    /** The card of the product [sku], opened by its link (as a posting or a push opens it), showing [article]. */
    fun openCard(sku: Long, article: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://product?sku=$sku")))
        awaitShown<ProductDetailFragment>(article)
    }

    inline fun <reified F> awaitShown(text: String? = null) {
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is F && (text == null || text in texts())
        }
    }

    fun awaitText(text: String) = await({ "no '$text' on ${shownFragment(activity)}: ${texts()}" }) { text in texts() }

    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
    }

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val dialogRoots = activity.supportFragmentManager.fragments.flatMap { host ->
            host.childFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        }
        return (listOf(activity.window.decorView) + dialogRoots).flatMap { roots(it) }.flatMap { it.subtree() }
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /** Measures and lays out the screen's and its dialogs' Compose roots, as a drawn frame would (a sheet's content composes then). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut() {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val dialogRoots = activity.supportFragmentManager.fragments.flatMap { host ->
            host.childFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        }
        (listOf(activity.window.decorView) + dialogRoots).flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
    }

    fun tagged(tag: String): SemanticsNode? = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the innermost tappable node showing [text] (or described by it). */
    fun clickText(text: String) {
        await({ "no tappable '$text' on ${shownFragment(activity)}: ${texts()}" }) { tappable(text) != null }
        tappable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tappable(text: String): SemanticsNode? = nodes().lastOrNull { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.subtree().any {
                text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
                    text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
    }

    /** Taps the node tagged [tag], or the first tappable node inside it. */
    fun click(tag: String) {
        await({ "no tappable '$tag' on ${shownFragment(activity)}: ${texts()}" }) {
            tagged(tag)?.subtree()?.any { SemanticsActions.OnClick in it.config } == true
        }
        tagged(tag)!!.subtree().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the first node whose tag starts with [prefix] (tags numbered as they are drawn). */
    fun clickTagStarting(prefix: String) {
        val find = { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true } }
        await({ "no '$prefix…' on ${shownFragment(activity)}: ${texts()}" }) { find() != null }
        find()!!.subtree().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the tappable node drawn beside the node tagged [tag] (an icon next to a field, which has no tag of its own). */
    fun clickBeside(tag: String) {
        await({ "no '$tag' on ${shownFragment(activity)}: ${texts()}" }) { tagged(tag) != null }
        val field = tagged(tag)!!
        val own = field.subtree().map { it.id }.toSet()
        generateSequence(field.parent) { it.parent }.firstNotNullOf { parent ->
            parent.subtree().firstOrNull { it.id !in own && SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the [index]th text field on the screen (for fields without a tag). */
    fun typeInField(index: Int, text: String) {
        val fields = { nodes().filter { SemanticsActions.SetText in it.config } }
        await({ "no text field $index on ${shownFragment(activity)}: ${texts()}" }) { fields().size > index }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Types [text] into the field tagged [tag] (or the first editable node inside it). */
    fun type(tag: String, text: String) {
        await({ "no '$tag' on ${shownFragment(activity)}: ${texts()}" }) { tagged(tag) != null }
        tagged(tag)!!.subtree().first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    companion object {
        /** Signed in, the dashboard shown. */
        fun start(backend: BackendStandIn): ProductsApp {
            ShadowChoreographer.setPaused(true) // the loading shimmers and spinners animate for as long as they show
            KitScreens.signInWithPin(backend)
            val app = ProductsApp(Robolectric.buildActivity(SingleActivity::class.java).setup())
            await { shownFragment(app.activity) is DashboardFragment }
            return app
        }
    }
}

/**
 * A running-app test class of the products area: the backend stand-in started once for the class (the app
 * starts once a process, so each class holds one test) and pointed at by the app.
 */
abstract class ProductsAppTest {
    protected val backend: BackendStandIn get() = server!!

    internal fun standIn(): BackendStandIn = server!!

    companion object {
        private var server: BackendStandIn? = null

        @org.junit.BeforeClass
        @JvmStatic
        fun startBackend() {
            stubs.server.AndroidKeyStoreStandIn.install()
            server = BackendStandIn().start().installAsBackend()
        }

        @org.junit.AfterClass
        @JvmStatic
        fun stopBackend() {
            server?.shutdown()
        }
    }
}

/**
 * The product b1 ("Garden bench", sku 801) with [barcodes] on the stand-in, its card opened in the running app and
 * from its info editor's barcode row the barcode list shown, or for a product without barcodes the screen
 * that adds them.
 */
internal fun ProductsAppTest.openBarcodeList(vararg barcodes: stubs.server.StandInBarcode): ProductsApp {
    val backend = standIn()
    backend.productsState.products["b1"] = stubs.server.StandInProduct(
        id = "b1", ownerId = "1001", sku = 801, offerId = "bench-1", title = "Garden bench", price = java.math.BigDecimal(1200),
    )
    backend.editCreateState.barcodes["b1"] = barcodes.toMutableList()
    val app = ProductsApp.start(backend)
    app.openCard(801, "bench-1")
    app.click("products_detail_edit_info_button")
    app.awaitShown<ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment>("Garden bench")
    app.click("products_edit_create_info_barcode_field_click")
    if (barcodes.isEmpty()) {
        // A product without barcodes goes straight to adding them.
        app.awaitShown<ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeFragment>()
    } else {
        app.awaitShown<ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeFragment>(barcodes.first().barcode)
    }
    return app
}

/** The product b1 ("Garden bench", sku 801, priced 1200) on the stand-in, as [change] sets it. */
internal fun ProductsAppTest.bench(change: stubs.server.StandInProduct.() -> Unit = {}): stubs.server.StandInProduct =
    stubs.server.StandInProduct(
        id = "b1", ownerId = "1001", sku = 801, offerId = "bench-1", title = "Garden bench", price = java.math.BigDecimal(1200),
    ).apply(change).also { standIn().productsState.products["b1"] = it }

/** The product b1 on the stand-in and, from its menu in the products tab's list, its media editor shown. */
internal fun ProductsAppTest.openMediaEditor(): ProductsApp {
    bench()
    val app = ProductsApp.start(standIn())
    app.openProductsTab("Garden bench")
    app.clickTagStarting("products_list_context_menu_button_")
    app.click("product_context_menu_edit_media_button")
    app.awaitShown<ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment>(
        app.string(ru.renlero.seller_app.R.string.product_detail_edit_product_media_title)
    )
    return app
}
