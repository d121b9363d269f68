/*
 * Drives a multi-step return form: screen events arrive in handleAction, and each one that needs
 * server data goes through startRequest. startRequest loads stepper info for the return and turns
 * it into the view state. Requests run on an IO coroutine and keep the mode at Loading while they
 * run; a shared exception handler sets a network or unknown error mode on failure. currentAction
 * remembers the last request kind so OnCloseClick can repeat it. When the loaded info reports
 * COMPLETE, the collected values are sent as a return action and a success signal is emitted
 * instead of showing steps.
 */
package ru.renlero.seller.returns.detail.stepper.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.returns.detail.common.domain.HelpLinkResolver
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase
import ru.renlero.seller.returns.detail.stepper.domain.GetStepperInfoUseCase
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewState.ReturnStepperMode
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperButtonVariantVO
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperStatusVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.navigation.screens.ReturnStepperScreen
import stepper.ActionButton
import app.core.time.UiText

/**
 * Starts from an empty ReturnStepperViewState, and every change is a copy written back to
 * viewState.
 */
class ReturnStepperViewModel(
    internal val appRouter: ExternalRouter,
    internal val router: ScreenRouter,
    private val getStepperInfoUseCase: GetStepperInfoUseCase,
    private val sendReturnDetailActionUseCase: SendReturnDetailActionUseCase,
    internal val getReturnHelpLinkByCodeUseCase: HelpLinkResolver,
    internal val createMoneyVoUseCase: MoneyMapper,
) : FlowViewModel<ReturnStepperViewState, ReturnStepperAction>(ReturnStepperViewState()) {

    /**
     * Passed to logAndUnwrapException, so errors from this screen are logged under this name.
     */
    override val screenName = "return_stepper"
    override fun markScreenReady() {
        super.markScreenReady()
        // The first load starts here, and its coroutine reads the navigation arguments, so
        // OnArgsTaken has to be handled before then.
        startRequest(StepperAction.SetArguments)
    }

    /**
     * Set only by OnArgsTaken; the argument getters at the end of the class read it for every
     * request.
     */
    private var arguments by LateInitProperty<NavArgs<ReturnStepperScreen>>("Аргументы не переданы")
    /**
     * Holds the kind of the last request started, which OnCloseClick replays after an error. It
     * begins as SetArguments, so a replay before any other request reloads the first step.
     */
    private var currentAction: StepperAction = StepperAction.SetArguments

    override fun handleAction(action: ReturnStepperAction) {
        when (action) {
            is ReturnStepperAction.OnArgsTaken -> {
                arguments = action.args
            }
            is ReturnStepperAction.OnPreviousStepClick -> {
                router.close()
            }
            is ReturnStepperAction.OnNextStepClick -> {
                // Ignored while a request is loading, so repeated taps do not start parallel
                // requests that both write viewState.
                if (viewState.mode != ReturnStepperMode.Loading)
                    // The pressed button's key is sent as the action; this is the only path that
                    // passes a key.
                    startRequest(StepperAction.Close, action.key)
            }
            is ReturnStepperAction.OnRetryClick -> {
                if (viewState.mode != ReturnStepperMode.Loading)
                    // The previous-step button built below dispatches OnRetryClick, so this is how
                    // the stepper moves back.
                    startRequest(StepperAction.Submit)
            }
            is ReturnStepperAction.OnCloseClick -> {
                // Replays the last request kind without a key, so a replayed Close sends action as
                // null. Unlike the two actions above, this one has no Loading check.
                startRequest(currentAction)
            }
        }
    }

    private fun startRequest(action: StepperAction, key: String? = null) {
        // Recorded before launching, so a failure in this request can be replayed.
        currentAction = action

        // Shared by the outer and nested coroutines. It changes only mode, so loaded content stays
        // in the state for a replay.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val state = when (logAndUnwrapException(screenName, exception)) {
                is NetworkException -> viewState.copy(mode = ReturnStepperMode.NetworkError)
                else -> viewState.copy(mode = ReturnStepperMode.UnknownError)
            }
            viewState = state
        }

        // Loading is set before the coroutine starts, so the guards in handleAction see it at
        // once.
        viewState = viewState.withLoading()

        launchIoCoroutineWithContext(exceptionHandler) {
            // All three calls send the return id, delivery schema and stepper key. Close adds the
            // pressed key, and both Close and Submit send the selected step and collected values.
            val info = when (action) {
                is StepperAction.SetArguments -> getStepperInfoUseCase.execute(
                    returnId = returnIdArg,
                    deliverySchema = orderNumber,
                    stepperKey = stepperKeyArg,
                )
                is StepperAction.Close -> getStepperInfoUseCase.execute(
                    returnId = returnIdArg,
                    deliverySchema = orderNumber,
                    stepperKey = stepperKeyArg,
                    action = key,
                    activeStepKey = viewState.selectedStepKey,
                    returnValues = viewState.stepperValuesList,
                )
                is StepperAction.Submit -> {
                    // The key of the step just before the current one is sent as the next step key.
                    val prevStepKey = viewState.content?.steps
                        ?.get(viewState.currentStepIndex - 1)?.key
                    getStepperInfoUseCase.execute(
                        returnId = returnIdArg,
                        deliverySchema = orderNumber,
                        stepperKey = stepperKeyArg,
                        activeStepKey = viewState.selectedStepKey,
                        nextStepKey = prevStepKey,
                        returnValues = viewState.stepperValuesList,
                    )
                }
            }

            // The stepper is finished: submit the collected values
            if (info.status == StepperStatusVO.COMPLETE) {
                // Set again because the submit is a second request.
                viewState = viewState.withLoading()
                // The outer block stops after this nested launch, so no steps from info are
                // applied while the submit runs.
                launchIoCoroutineWithContext(exceptionHandler) {
                    // The action id comes from the navigation arguments, and returnIdArg is sent
                    // as the reason.
                    sendReturnDetailActionUseCase.execute(
                        value = arguments.getRequiredArg(ReturnStepperScreen.actionIdArgument),
                        reason = returnIdArg,
                        deliverySchema = orderNumber,
                        parameters = viewState.stepperValuesList,
                    )
                    // Emitted only after the send returns; a failure goes to the handler and shows
                    // an error instead.
                    router.emitSignal("rejection_success")
                }
                return@launchIoCoroutineWithContext
            }

            // Changes are made on a local copy and written once at the end, so the screen gets a
            // single update.
            var state = viewState

            // When steps are null or empty, the state read above is written back without changes.
            info.steps?.takeIf { it.isNotEmpty() }?.let { steps ->
                val currentStepIndex = steps.indexOfFirst { it.isSelected }.coerceAtLeast(0)
                // With no selected step, indexOfFirst gives -1, which is coerced to 0, so the
                // first step is shown. For example, steps [a, b(selected), c] give index 1,
                // currentStep 2 of 3 and a previous button.
                val previousStepButton = if (currentStepIndex != 0)
                    ActionButton(
                        title = UiText.ResourceText(R.string.returns_stepper_previous_step_button),
                        action = ReturnStepperAction.OnRetryClick
                    )
                else null
                // Only the first PRIMARY button becomes the next button; with none, nextStepButton
                // is null.
                val nextStepButton = info.buttons
                    ?.firstOrNull { it.variant == StepperButtonVariantVO.PRIMARY }
                    ?.let {
                        ActionButton(
                            title = UiText.PlainText(it.title),
                            action = ReturnStepperAction.OnNextStepClick(it.key)
                        )
                    }
                // currentStep is one-based, while the title and key are read at the zero-based
                // index.
                state = state.copy(
                    mode = ReturnStepperMode.Content,
                    content = info,
                    totalSteps = steps.size,
                    currentStep = currentStepIndex + 1,
                    currentStepTitle = steps[currentStepIndex].title,
                    currentStepKey = steps[currentStepIndex].key,
                    previousStepButton = previousStepButton,
                    nextStepButton = nextStepButton
                )
            }
            viewState = state
        }
    }

    /**
     * Reads the delivery schema argument, which each use-case call passes as deliverySchema.
     */
    internal val orderNumber: String
        get() = arguments.getRequiredArg(ReturnStepperScreen.deliverySchemaArgument)

    /**
     * Selects which parameters startRequest passes to getStepperInfoUseCase.
     */
    sealed class StepperAction {
        object SetArguments : StepperAction()
        object Close : StepperAction()
        object Submit : StepperAction()
    }

    /**
     * Read inside the request coroutine, so arguments must be set by then.
     */
    private val returnIdArg: String
        get() = this.arguments.getRequiredArg(ReturnStepperScreen.returnIdArgument)
    private val stepperKeyArg: String
        get() = this.arguments.getRequiredArg(ReturnStepperScreen.stepperKeyArgument)
}
