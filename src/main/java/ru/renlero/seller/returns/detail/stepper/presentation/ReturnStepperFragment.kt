/*
 * Hosts the return stepper as a Compose screen. The fragment gets its view model from a factory
 * built over the returns component, passes the navigation arguments to it in onCreate, and renders
 * ReturnStepperScreen from the view model's state flow. Screen actions go straight to the view
 * model's onAction, while DalreMex actions are handled here. Radio, text area and money input
 * changes each read viewModel.viewState, update the DalreMex layout and stepperValuesList
 * together, and write the result back. Image clicks navigate to IxteRixScreen with the photo URL,
 * help links open a link resolved from the help type and order number, and other DalreMex actions
 * are ignored.
 */
package ru.renlero.seller.returns.detail.stepper.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import screen.ScreenBuilder
import returnsdi.ReturnsComponentKey
import ui.layout.attr.InjectionRegistry
import java.math.BigDecimal
import ru.renlero.seller.returns.detail.stepper.presentation.widgets.ReturnStepperScreen
import ru.renlero.seller.returns.detail.stepper.presentation.widgets.ReturnStepperScreenPreview
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.navigation.screens.IxteRixScreen
import app.navigation.screens.ReturnStepperScreen as ReturnStepperScreenArgs
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

/**
 * Typed on ReturnStepperViewState and ReturnStepperAction, the same state and action types that
 * the view model's stateFlow and onAction use below.
 */
internal class ReturnStepperFragment :
    ComposeFragment<ReturnStepperViewState, ReturnStepperAction>() {

    /**
     * The factory takes its providers from the returns component bound to this fragment.
     */
    override val viewModel: ReturnStepperViewModel by viewModels(
        factoryProducer = {
            val component = InjectionRegistry.Components.get(this, ReturnsComponentKey) as ComponentBase
            ViewModelFactory(component.viewModelProviders())
        }
    )
    /**
     * onCreate forwards this whole ScreenArgs wrapper to the view model as it is, rather than
     * separate argument values.
     */
    private val navArgs: ScreenArgs<ReturnStepperScreenArgs> by navArgs(ReturnStepperScreenArgs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call runs after super.onCreate, and its first access to viewModel is what runs the
        // factoryProducer above. onCreate runs again each time the fragment is recreated, so
        // OnArgsTaken can arrive more than once for the same screen.
        viewModel.onAction(ReturnStepperAction.OnArgsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // Copied into a local so that the handlers below all capture one view model reference.
        val viewModel = viewModel
        // collectAsState recomposes the screen with each emitted state. The DalreMex handlers read
        // viewModel.viewState directly rather than this snapshot.
        val viewState = viewModel.stateFlow.collectAsState()
        ReturnStepperScreen(
            state = viewState.value,
            onAction = viewModel::onAction,
            onDalreMexAction = { visualAction ->
                when (visualAction) {
                    is DalreMexAction.RadioButtonSelect -> {
                        val groupField = visualAction.groupField
                        // Layout and stepperValuesList change in one copy and one write. If content or
                        // layout is null, the unchanged state is written back.
                        var state = viewModel.viewState
                        val content = state.content
                        val layout = content?.dalreMex
                        if (content != null && layout != null) {
                            val selectedId = visualAction.id
                            val newLayout = layout.selectRadioOption(selectedId, groupField)
                            // A radio choice is stored in stepperValuesList as the option id's string
                            // form.
                            val newValues = state.upsertStepValue(groupField, selectedId.toString())
                            state = state.copy(
                                content = content.withDalreMex(newLayout),
                                stepperValuesList = newValues
                            )
                        }
                        viewModel.viewState = state
                    }
                    is DalreMexAction.TextAreaInput -> {
                        // The typed text is stored unchanged under fieldName, both in the layout
                        // and in stepperValuesList.
                        val newString = visualAction.newString
                        val fieldName = visualAction.fieldName
                        var state = viewModel.viewState
                        val content = state.content
                        val layout = content?.dalreMex
                        if (content != null && layout != null) {
                            val newLayout = layout.changeTextAreaInput(newString, fieldName)
                            val newValues = state.upsertStepValue(fieldName, newString)
                            state = state.copy(
                                content = content.withDalreMex(newLayout),
                                stepperValuesList = newValues
                            )
                        }
                        viewModel.viewState = state
                    }
                    is DalreMexAction.ImageClick -> {
                        // The photo URL travels as IxteRixScreen.photoUrlArgument, and navigateTo
                        // receives the builder itself rather than the value that build() returns.
                        val photoUrl = visualAction.url
                        val screenBuilder = ScreenBuilder(IxteRixScreen)
                        screenBuilder.put(IxteRixScreen.photoUrlArgument, photoUrl)
                        screenBuilder.build()
                        viewModel.router.navigateTo(screenBuilder)
                    }
                    is DalreMexAction.HelpLinkClicked -> {
                        // The link is resolved from the action's help type together with the view
                        // model's orderNumber, and the result goes straight to openLink.
                        val helpType = visualAction.type
                        val orderNumber = viewModel.orderNumber
                        viewModel.appRouter.openLink(
                            viewModel.getReturnHelpLinkByCodeUseCase.resolveHelpLink(helpType, orderNumber)
                        )
                    }
                    is DalreMexAction.MoneyInputChange -> {
                        val value = visualAction.value
                        val fieldName = visualAction.fieldName
                        // A non-blank input is reformatted through the money input's currency, if the field is known
                        val moneyFormatted = if (value.isNotBlank()) {
                            // Only the first VLMoneyInputVO whose fieldName matches is used, and
                            // the safe cast turns a miss into null.
                            val moneyInput =
                                viewModel.viewState
                                    .content
                                    ?.dalreMex
                                    ?.contentItemList
                                    ?.firstOrNull {
                                        (it is DalreMexItem.VLMoneyInputVO) &&
                                            it.fieldName == fieldName
                                    } as? DalreMexItem.VLMoneyInputVO
                            // When no money input matches fieldName, the text is kept exactly as
                            // typed, because there is no currency to format it with.
                            if (moneyInput == null) {
                                value
                            } else {
                                // A null from parseValue falls through to orEmpty, so unparseable
                                // text clears both the field and its stored value instead of
                                // keeping what was typed. A parsed value becomes a BigDecimal
                                // through its string form, then a MoneyVO in the input's currency,
                                // then a formatted string.
                                moneyInput.parseValue(value)?.let { parsed ->
                                    MoneyVO.formatNumber(
                                        viewModel.createMoneyVoUseCase.toMoneyVO(
                                            BigDecimal(parsed.toString()),
                                            moneyInput.currency
                                        )
                                    )
                                }
                            }.orEmpty()
                        } else {
                            ""
                        }

                        // The state is read again here, after formatting, instead of reusing the
                        // content looked up for the currency above.
                        var state = viewModel.viewState
                        val content = state.content
                        val layout = content?.dalreMex
                        if (content != null && layout != null) {
                            // The layout and stepperValuesList get the same formatted string, so what the
                            // field shows and what the step holds stay in step.
                            val newLayout = layout.changeMoneyInput(fieldName, moneyFormatted)
                            val newValues = state.upsertStepValue(fieldName, moneyFormatted)
                            state = state.copy(
                                content = content.withDalreMex(newLayout),
                                stepperValuesList = newValues
                            )
                        }
                        viewModel.viewState = state
                    }
                    else -> {}
                }
            }
        )
    }
}

/**
 * The preview draws only ReturnStepperScreenPreview, with no fragment, view model or navigation
 * arguments behind it.
 */
@Composable
@Preview
private fun ReturnStepperFragmentPreview() {
    ReturnStepperScreenPreview()
}
