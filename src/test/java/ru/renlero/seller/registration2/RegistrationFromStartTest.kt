package ru.renlero.seller.registration2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListAction
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListDialogFragment
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesAction
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel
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
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData

/**
 * Registration from the program's start, as a new seller goes through it: an ID without companies creates one
 * through the registration steps (a sole proprietor: no names asked), the app signs the seller in to the new
 * company, and the dashboard shows the prompt to finish the registration (REGISTRATION_2 off).
 */
@RunWith(AndroidJUnit4::class)
class RegistrationFromStartTest {

    @Test
    fun aNewSellerRegistersACompanyAndSendsTheApplication() {
        val app = IdWithoutCompanies(backend)
        app.viewModel<OzonIdNoBoundCompaniesViewModel>().onAction(OzonIdNoBoundCompaniesAction.CreateNewCompany)
        app.await { app.shownFragment() is RegistrationFragment }

        // The steps: the organisation type, the tax id and e-mail; a sole proprietor gives no names.
        val steps = app.viewModel<RegistrationViewModel>()
        app.await({ "${steps.viewState.screenState}" }) { steps.viewState.screenState == RegistrationScreenState.CONTENT }
        steps.onAction(RegistrationEvent.OnPreviousStepClick)
        app.await { app.shownFragment() is OrganizationListDialogFragment }
        val types = app.viewModel<OrganizationListViewModel>()
        app.await { types.viewState.organizations.isNotEmpty() }
        types.onAction(OrganizationListAction.OnOrganizationSelected(types.viewState.organizations.first { it.name == "ИП" }))
        app.await { steps.viewState.startStepData.organizationType?.name == "ИП" }
        steps.onAction(RegistrationEvent.OnInnInputChanged(INN))
        steps.onAction(RegistrationEvent.OnEmailInputChanged("new3@example.test"))
        steps.onAction(RegistrationEvent.OnCloseClick)
        assertEquals(RegistrationStep.ORGANIZATION_DATA, steps.viewState.registrationStep)

        // The shop, its category and the product amount; "ready" registers the company.
        steps.onAction(RegistrationEvent.OnShopNameChanged("Лавка Олега"))
        steps.onAction(RegistrationEvent.OnRefreshClick)
        app.await { app.shownFragment() is CategoryListDialogFragment }
        val categories = app.viewModel<CategoryListViewModel>()
        app.await { categories.viewState.categories.isNotEmpty() }
        categories.onAction(CategoryListAction.OnCategoryClicked(categories.viewState.categories.first { it.name == "Одежда" }))
        categories.onAction(CategoryListAction.OnBackClicked)
        app.await { steps.viewState.companyData.productCategories.isNotEmpty() }
        steps.onAction(RegistrationEvent.OnDismissClick)
        app.await { app.shownFragment() is ProductAmountDialogFragment }
        val amounts = app.viewModel<ProductAmountViewModel>()
        app.await { amounts.viewState.commodityItems.isNotEmpty() }
        amounts.onAction(ProductAmountAction.OnAmountClick(amounts.viewState.commodityItems.first()))
        app.await { steps.viewState.companyData.productAmount != null }
        steps.onAction(RegistrationEvent.OnSubmitClick)
        app.await({ "${steps.viewState}" }) { backend.registrationData.registeredCompanies.isNotEmpty() }

        // Back at sign-in, the app signs the seller in to the new company (a PIN is made when asked for).
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PinCreateFragment || app.shownFragment() is DashboardFragment }
        if (app.shownFragment() is PinCreateFragment) {
            val pin = app.viewModel<PinCreateViewModel>()
            val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
            app.await { created.isCompleted }
            created.getCompletionExceptionOrNull()?.let { throw it }
            if (pin.viewState == PinCreateViewModel.State.BiometricRequired) {
                val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
                app.await { prompted.isCompleted }
            }
        }
        app.await { AppComponentHolder.appComponent.authSession().currentAuthState() == AuthState.AUTHENTICATED }

        // The new company's registration is not finished: the dashboard shows the prompt to finish it.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is DashboardFragment }
        val prompt = app.activity.getString(R.string.dashboard_activation_activate_account_action_label)
        app.await { prompt in screenTexts(app) }
    }

    private fun screenTexts(app: IdWithoutCompanies): List<String> {
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
        return roots(app.activity.window.decorView).flatMap { it.subtree() }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    companion object {
        /** The sole proprietor's tax id. */
        private const val INN = "500100732259"

        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
