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

    fun awaitText(text: String) = await({ "no '$text' on ${shownFragment(activity)}: ${screenTexts(activity)}" }) { text in texts() }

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

    fun tagged(tag: String): SemanticsNode? = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the innermost tappable node showing [text] (or described by it). */
    fun clickText(text: String) {
        await({ "no tappable '$text' on ${shownFragment(activity)}: ${screenTexts(activity)}" }) { tappable(text) != null }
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
        await({ "no '$tag' on ${shownFragment(activity)}: ${screenTexts(activity)}" }) { tagged(tag) != null }
        tagged(tag)!!.subtree().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the field tagged [tag] (or the first editable node inside it). */
    fun type(tag: String, text: String) {
        await({ "no '$tag' on ${shownFragment(activity)}: ${screenTexts(activity)}" }) { tagged(tag) != null }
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
