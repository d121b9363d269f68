package ru.renlero.seller.returns

import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.screens.CompensationDialogScreen
import app.navigation.screens.DalreMexScreen
import app.navigation.screens.ReturnStepperScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import returnsdi.ReturnsComponent
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationAction
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationViewModel
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexViewModel
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperAction
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewModel
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewState.ReturnStepperMode
import ru.renlero.seller.returns.detail.stepper.presentation.widgets.ReturnStepperScreen as StepperScreen
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller.reviewsAndQuestions.returnsComponent
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import stubs.server.BackendStandIn
import stubs.server.installReviewsRoutes
import stubs.server.reviewsState
import app.navigation.screens.ReturnDetailScreen

/**
 * The seller's decisions on a return awaiting one, each opened from the return's detail as the detail
 * view model opens it, against the backend stand-in: a partial compensation (the compensation dialog, RET-7),
 * a rejection (the stepper, RET-4) and an approval with a comment (the server-driven decision form, RET-5).
 * The detail shows the decision buttons only while RETURNS_ACTIONS is on (off by default): here the buttons'
 * action is sent as their click sends it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ReturnsDecisionsTest {
    private val server = BackendStandIn(envelope = false).start().apply { installReviewsRoutes() }
    private val session = server.signIn(server.userByLogin("seller@example.test")!!)
    private val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
    private val r = server.reviewsState.returns.values.filter { it.companyId == company && it.schema == "FBS" }.maxBy { it.at }
    private val router = ScreenRouterImpl()
    // Filled from the view models' IO threads while the test reads it.
    private val commands = java.util.concurrent.CopyOnWriteArrayList<NavigationCommand>()
    private val component: ReturnsComponent = returnsComponent(server, session.accessToken, company, router)

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() = server.shutdown()

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : ViewModel> viewModel(): T = component.viewModels()[T::class.java]!!.get() as T

    /** Opens the return's detail and taps the decision [id]; gives the screen the detail navigates to. */
    private fun decide(id: String, name: String): NavigationCommand.ToScreen {
        val detail = viewModel<ReturnDetailViewModel>()
        detail.viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
        detail.onAction(ReturnDetailAction.OnArgsTaken(ScreenArgs(ReturnDetailScreen,
            Bundle().apply { putString("deliveryScheme", "FBS"); putString("returnItemId", r.id) })))
        detail.markScreenReady()
        await("detail") { detail.currentState.mode == ReturnDetailViewState.ReturnDetail.Content }
        detail.onAction(ReturnDetailAction.OnActionButtonClicked(id, name))
        await("navigation") { commands.any { it is NavigationCommand.ToScreen } }
        return commands.filterIsInstance<NavigationCommand.ToScreen>().single()
    }

    @Test
    fun partialCompensationIsOfferedAsTheShareOfThePriceTyped() {
        val opened = decide("1020", "Offer compensation")
        assertEquals(CompensationDialogScreen, opened.screenBundle.screen)

        val compensation = viewModel<CompensationViewModel>()
        compensation.onAction(CompensationAction.OnArgumentsTaken(ScreenArgs(CompensationDialogScreen,
            Bundle().apply { putString("actionId", "1020"); putString("deliverySchema", "FBS") })))
        compensation.onAction(CompensationAction.OnCompensationChanged(TextFieldValue("${r.price / 4}")))
        assertEquals("25", compensation.currentState.percentage.text)
        assertEquals(25f, compensation.currentState.slideValue)

        compensation.onAction(CompensationAction.OnSubmitClicked)
        await("sent") { r.decision != null }
        // The field shows the amount formatted ("25,00"); it is sent as a number.
        assertEquals((r.price / 4).toBigDecimal().setScale(2), (r.decision!!["partial_compensation"] as String).toBigDecimal())
        assertEquals("Compensation offered", r.statusName)
        await("closed") { commands.any { it is NavigationCommand.SendResult<*> && it.key == "compensation_success" } }
    }

    @Test
    fun rejectionStepperAsksForTheReasonThenTheCommentAndRejects() {
        val opened = decide("-1", "Reject")
        assertEquals(ReturnStepperScreen, opened.screenBundle.screen)
        assertEquals("rejection", opened.screenBundle.get(ReturnStepperScreen.stepperKeyArgument))

        val stepper = viewModel<ReturnStepperViewModel>()
        stepper.onAction(ReturnStepperAction.OnArgsTaken(ScreenArgs(ReturnStepperScreen, Bundle().apply {
            putString("deliverySchema", "FBS"); putString("returnId", r.id)
            putString("stepperKey", "rejection"); putString("actionId", "-1")
        })))
        stepper.markScreenReady()
        await("first step") { stepper.currentState.mode == ReturnStepperMode.Content }
        assertEquals(listOf(1, 2, "reason"), with(stepper.currentState) { listOf(currentStep, totalSteps, currentStepKey) })

        // Next without a reason: the same step again, its radio group marked.
        stepper.onAction(ReturnStepperAction.OnNextStepClick("next"))
        await("refused") { stepper.currentState.mode == ReturnStepperMode.Content }
        val group = stepper.currentState.content!!.dalreMex!!.contentItemList.filterIsInstance<DalreMexItem.VLRadioGroupVO>().single()
        assertTrue(group.hasError)
        assertEquals("reason", stepper.currentState.currentStepKey)

        // The screen shows the stand-in's reasons; a tap picks one, stored as ReturnStepperFragment stores it.
        val picks = mutableListOf<DalreMexAction.RadioButtonSelect>()
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                StepperScreen(stepper.stateFlow.collectAsState().value, stepper::onAction) { picks += it as DalreMexAction.RadioButtonSelect }
            }
        }
        listOf("Used item", "Other product").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Incomplete set").performClick()
        val pick = picks.single()
        stepper.viewState = stepper.viewState.copy(stepperValuesList = stepper.viewState.upsertStepValue(pick.groupField, pick.id.toString()))
        stepper.onAction(ReturnStepperAction.OnNextStepClick("next"))
        await("second step") { stepper.currentState.mode == ReturnStepperMode.Content && stepper.currentState.currentStep == 2 }
        stepper.viewState = stepper.viewState.copy(stepperValuesList = stepper.viewState.upsertStepValue("comment", "Worn"))
        stepper.onAction(ReturnStepperAction.OnNextStepClick("next"))

        await("rejected") { r.decision != null }
        assertEquals("Rejected", r.statusName)
        assertEquals(listOf(mapOf("key" to "reason", "value" to "2"), mapOf("key" to "comment", "value" to "Worn")),
            r.decision!!["parameters"])
        await("closed") { commands.any { it is NavigationCommand.SendResult<*> && it.key == "rejection_success" } }
    }

    @Test
    fun approvalFormRefusesAShortCommentThenSendsTheDecision() {
        val opened = decide("1600", "Approve")
        assertEquals(DalreMexScreen.instance, opened.screenBundle.screen)

        val form = viewModel<DalreMexViewModel>()
        form.onAction(DalreMexAction.OnArgsTaken(ScreenArgs(DalreMexScreen.instance,
            Bundle().apply { putString("actionId", "1600"); putString("deliverySchema", "FBS") })))
        form.markScreenReady()
        fun comment() = form.currentState.dalreMexVO.contentItemList.filterIsInstance<DalreMexItem.VLTextAreaVO>().single()
        assertEquals("Comment", comment().fieldName)

        form.onAction(DalreMexAction.TextAreaInput("ok", "Comment"))
        form.onAction(DalreMexAction.DismissAction)
        assertTrue(comment().hasError)
        assertNull(r.decision)

        form.onAction(DalreMexAction.TextAreaInput("Checked, all fine", "Comment"))
        form.onAction(DalreMexAction.DismissAction)
        await("approved") { r.decision != null }
        assertEquals("Approved", r.statusName)
        assertEquals("Checked, all fine", r.decision!!["comment"])
        await("answered") { commands.any { it is NavigationCommand.SendResult<*> && it.key == "decision_success" } }
    }
}
