/*
 * Runs the whole second registration inside SingleActivity. It covers the sign-up button on the
 * sign-in screen, the ID's page, the registration steps and each picker dialog, then submits and
 * checks what BackendStandIn recorded. Each stage is driven through the shown fragment's view
 * model, found as the last child fragment of the nav host, and await idles the main looper in 50
 * ms slices until the expected fragment or state appears. Only the sign-up button is pressed
 * through Compose semantics, found by its label in the laid-out view tree. The backend lives in
 * the companion for the whole class.
 */
package ru.renlero.seller.registration2

import android.os.Looper
import android.webkit.CookieManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListAction
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListDialogFragment
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel
import ru.renlero.seller.registration2.countryList.presentation.CountryListAction
import ru.renlero.seller.registration2.countryList.presentation.CountryListDialogFragment
import ru.renlero.seller.registration2.countryList.presentation.CountryListViewModel
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListAction
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListDialogFragment
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListViewModel
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountAction
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountDialogFragment
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountViewModel
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationFragment
import ru.renlero.seller.registration2.steps.presentation.RegistrationScreenState
import ru.renlero.seller.registration2.steps.presentation.RegistrationStep
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData

/**
 * In the running program: sign-up from the signed-out sign-in screen's button (the ID's page, then the
 * registration graph, registration2Navigation), the country, the organisation type and the
 * category picked in their pickers, the company (no names asked of it) registered at the stand-in.
 */
@RunWith(AndroidJUnit4::class)
class RegistrationStepsTest {

    @Test
    fun aNewSellerGoesThroughTheStepsAndRegistersTheCompany() {
        ShadowChoreographer.setPaused(true) // the loader spins while the dictionaries load
        // The user and the session are created on the backend before the activity is built.
        val session = newSeller()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is SignInFragment }

        // Sign-up, the signed-out sign-in screen's button: the ID's page opens; once the seller is through it (its
        // result handed to the sign-in screen) the registration graph opens.
        val signUp = viewModel<SignInViewModel>(activity)
        // The label comes from resources, so the search matches the string of the current
        // configuration.
        val signUpLabel = activity.getString(R.string.auth_sign_in_sign_up_label)
        // The semantics tree is walked again on every pass, because the button may not be composed
        // yet on the first one.
        await({ "no sign-up button" }) { button(activity.window.decorView, signUpLabel) != null }
        // The click runs the node's OnClick semantics action instead of sending a touch event. The
        // first !! holds because the wait found the node, and button only returns nodes that carry
        // OnClick.
        button(activity.window.decorView, signUpLabel)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // This fragment is matched by its simple class name, since its class is not imported here.
        await { shownFragment(activity)?.javaClass?.simpleName == "OzonIdSignInFragment" }
        // The cookie is set only once the ID's page is showing, standing for the session that page
        // would leave. The session itself was made in newSeller.
        CookieManager.getInstance().setCookie(backend!!.rootUrl, "__Secure-access-token=${session.accessToken}")
        // The action with true hands the ID's result to the sign-in view model. The next wait
        // expects the registration graph to follow.
        signUp.onAction(SignInAction.OzonIdAuthProceeded(true))
        await { shownFragment(activity) is RegistrationFragment }

        val steps = viewModel<RegistrationViewModel>(activity)
        // The message lambda reports the screen state at timeout. It is built only when the final
        // assert runs.
        await({ "${steps.viewState.screenState}" }) { steps.viewState.screenState == RegistrationScreenState.CONTENT }
        // RU is already selected before any picker is used.
        assertEquals("RU", steps.viewState.selectedCountry?.alpha2)
        assertEquals("+7(99*)*****00", steps.viewState.number) // the ID's phone, masked

        // The country picker: Russia is handed back (another country would open the web site).
        steps.onAction(RegistrationEvent.OnNextStepClick)
        await { shownFragment(activity) is CountryListDialogFragment }
        val countries = viewModel<CountryListViewModel>(activity)
        await { countries.viewState.countryGroups != null }
        // The first of topCountries is picked. The wait after it checks that the dialog closed and
        // the steps screen is shown again.
        countries.onAction(CountryListAction.OnCountrySelected(countries.viewState.countryGroups!!.topCountries.first()))
        await { shownFragment(activity) is RegistrationFragment }

        // The organisation type picker lists the dictionaries' Russian types.
        steps.onAction(RegistrationEvent.OnPreviousStepClick)
        await { shownFragment(activity) is OrganizationListDialogFragment }
        val types = viewModel<OrganizationListViewModel>(activity)
        await { types.viewState.organizations.isNotEmpty() }
        // first throws NoSuchElementException if no type carries this exact name, so the
        // dictionaries must contain it.
        types.onAction(OrganizationListAction.OnOrganizationSelected(types.viewState.organizations.first { it.name == "ООО" }))
        // The choice is read back from the steps view model, because the dialog closing does not
        // by itself show that the choice was handed over.
        await { steps.viewState.startStepData.organizationType?.name == "ООО" }

        // The first step is checked before the second opens: a wrong tax id is refused; a company gives no names
        // (the step shows the name fields to the self-employed only).
        steps.onAction(RegistrationEvent.OnInnInputChanged("7707083894"))
        steps.onAction(RegistrationEvent.OnEmailInputChanged("new.seller@example.test"))
        // OnCloseClick is the event that checks the first step and moves on only when it passes.
        // With the refused tax id, the step stays START and innError is set.
        steps.onAction(RegistrationEvent.OnCloseClick)
        assertEquals(RegistrationStep.START, steps.viewState.registrationStep)
        assertNotNull(steps.viewState.startStepValidationState.innError)
        // These asserts have no await, so both the check and the step change must show in
        // viewState as soon as onAction returns.
        steps.onAction(RegistrationEvent.OnInnInputChanged("7707083893"))
        steps.onAction(RegistrationEvent.OnCloseClick)
        assertEquals(RegistrationStep.ORGANIZATION_DATA, steps.viewState.registrationStep)
        assertNull(steps.viewState.startStepValidationState.firstNameError)

        // The second step: the shop, its category from the category picker, the product amount.
        steps.onAction(RegistrationEvent.OnShopNameChanged("Ромашка"))
        // Here OnRefreshClick opens the category picker.
        steps.onAction(RegistrationEvent.OnRefreshClick)
        await { shownFragment(activity) is CategoryListDialogFragment }
        val categories = viewModel<CategoryListViewModel>(activity)
        await { categories.viewState.categories.isNotEmpty() }
        // filteredCategories is read straight after the action without waiting, and exactly one
        // category is expected to match the search text.
        categories.onAction(CategoryListAction.OnSearchChanged("одеж"))
        assertEquals(listOf("Одежда"), categories.viewState.filteredCategories.map { it.name })
        categories.onAction(CategoryListAction.OnCategoryClicked(categories.viewState.filteredCategories.first()))
        // The list in companyData is awaited only after OnBackClicked, once the dialog has been
        // left.
        categories.onAction(CategoryListAction.OnBackClicked)
        await { steps.viewState.companyData.productCategories.map { it.name } == listOf("Одежда") }
        // Here OnDismissClick opens the product amount picker.
        steps.onAction(RegistrationEvent.OnDismissClick)
        await { shownFragment(activity) is ProductAmountDialogFragment }
        val amounts = viewModel<ProductAmountViewModel>(activity)
        await { amounts.viewState.commodityItems.isNotEmpty() }
        // Any item will do, since the test only needs productAmount to become non-null.
        amounts.onAction(ProductAmountAction.OnAmountClick(amounts.viewState.commodityItems.first()))
        await { steps.viewState.companyData.productAmount != null }

        // The submit is judged by the backend's record, not by the view state, which serves only
        // as the failure message.
        steps.onAction(RegistrationEvent.OnSubmitClick)
        await({ "${steps.viewState}" }) { backend!!.registrationData.registeredCompanies.isNotEmpty() }
        // single() requires exactly one registration request to have reached the backend.
        val sent = backend!!.registrationData.registeredCompanies.single()
        assertEquals("Ромашка", sent["company_name"])
        assertEquals("7707083893", sent["inn"])
        // The ownership type is compared as the Double 2.0. assertEquals against the Int 2 would
        // not match a Double value.
        assertEquals(2.0, sent["ownership_type"])
        assertEquals("RU", sent["country_alpha_2"])
        // any() matches the new company by the shop's name. It must still be marked incomplete,
        // beside the user's existing company.
        assertTrue(backend!!.users.getValue("1002").companies.any { it.name == "Ромашка" && !it.registrationComplete })
    }

    /**
     * Takes the view model from the fragment shown right now, with !! failing if none is shown. It
     * must be called only after a wait has confirmed the expected fragment.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(activity: SingleActivity): T =
        ViewModelProvider(shownFragment(activity)!!)[T::class.java]

    /** A seller the ID knows (user 1002), signed in to the ID only: the session its page would set. */
    private fun newSeller(): BackendStandIn.Session {
        // User 1002 is added with one company. Later the test expects the registered shop to
        // appear among this user's companies.
        val user = BackendStandIn.User("1002", "seller2@example.test", "Anna", "Seller", "+79990000000",
            mutableListOf(BackendStandIn.Company(id = "2001", name = "Anna's Shop")))
        backend!!.addUser(user)
        // Marked before the activity starts. The cast fails if the holder's component is not an
        // AppComponent2.
        ru.renlero.seller.common.onboarding.CarouselsSeen.mark(AppComponentHolder.appComponent as AppComponent2, backend!!)
        return backend!!.signIn(user)
    }

    /** The innermost clickable Compose node under [root] that shows [text], the screen laid out as a frame does. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun button(root: View, text: String): SemanticsNode? {
        // Walks the views depth first. A Compose root is measured and laid out, then its unmerged
        // semantics tree is flattened; other view groups recurse into each child in index order;
        // any other view adds nothing.
        fun nodes(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.let { r -> subtree(r) }
            is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
        // A node qualifies when it has OnClick and some node in its subtree has a Text entry equal
        // to the label. Since a parent is listed before its children, lastOrNull favours the
        // innermost match; for example, a clickable row holding a clickable button loses to the
        // button.
        return nodes(root).lastOrNull { n -> SemanticsActions.OnClick in n.config && subtree(n).any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
    }

    /**
     * Lists the node itself, then each child's subtree in order. On the unmerged tree this
     * includes nodes that merging would fold into their parent.
     */
    private fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { subtree(it) }

    /**
     * Null until the nav host and a child fragment exist. Screens and pickers of the graph are
     * both found here as the last child fragment.
     */
    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(what: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what(), check())
    }

    companion object {
        /**
         * Nullable instead of lateinit: it stays null if startBackend throws before assigning it,
         * and stopBackend then does nothing.
         */
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
