package ru.renlero.seller.returns.detail.dalreMex.presentation

import app.navigation.screens.IxteRixScreen
import app.navigation.screens.DalreMexScreen
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.detail.common.domain.HelpLinkResolver
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase
import ru.renlero.seller.returns.detail.master.data.response.ReturnDetailsResponse
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screen.ScreenBuilder
import supplies.cache.SuppliesCacheHolder

/**
 * Holds the state of the DalreMex screen and changes it only through setViewState with copies of
 * viewState. Return details are read from ReturnCache once, when the view model is built, and the
 * layout is mapped in markScreenReady. Each user event arrives as a DalreMexAction in
 * handleAction. The confirm path checks the form fields and then hands off to
 * onConfirmButtonClicked.
 */
class DalreMexViewModel(
    val getDalreMexUseCase: SuppliesCacheHolder,
    private val appRouter: ExternalRouter,
    val router: ScreenRouter,
    val sendReturnDetailActionUseCase: SendReturnDetailActionUseCase,
    cache: ReturnCache,
    private val getReturnHelpLinkByCodeUseCase: HelpLinkResolver,
    private val createMoneyVoUseCase: MoneyMapper,
) : FlowViewModel<DalreMexState, DalreMexAction>(DalreMexState()) {

    /**
     * Also tags failures of the confirm send, because onConfirmButtonClicked passes it to
     * DalreMexErrorHandler.
     */
    override val screenName: String = "return_visual_layout_screen"

    /**
     * The setter is private, so only the OnArgsTaken action assigns this. HelpLinkClicked reads
     * it, so OnArgsTaken must come before any help link click.
     */
    var args: NavArgs<DalreMexScreen> by LateInitProperty("Аргументы DalreMexFragment не переданы")
        private set

    /**
     * checkNotNull throws IllegalStateException during construction when no details were cached,
     * so no instance exists without them.
     */
    val returnDetails: ReturnDetailsResponse = checkNotNull(cache.details) {
        "Не были закешированы детали возврата"
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Inside with, cache and mapper resolve against getDalreMexUseCase. The constructor's
        // cache parameter is not a property and can only be read in initializers such as
        // returnDetails.
        val dalreMexVO = with(getDalreMexUseCase) {
            cache.layout?.let { mapper.mapDalreMex(it, false, false) }
        } ?: return
        setViewState(viewState.copy(dalreMexVO = dalreMexVO))
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun handleAction(action: DalreMexAction) {
        when (action) {
            is DalreMexAction.TextAreaInput -> {
                // Destructuring follows the component order of TextAreaInput, so the text comes
                // first and the field name second.
                val (newString, fieldName) = action
                setViewState(viewState.copy(dalreMexVO = viewState.dalreMexVO.changeTextAreaInput(newString, fieldName)))
            }
            is DalreMexAction.ImageClick -> {
                router.navigateTo(
                    ScreenBuilder(IxteRixScreen).apply {
                        // apply runs addArgument and validateArguments before navigateTo receives
                        // the builder.
                        addArgument(
                            argument = IxteRixScreen.photoUrlArgument,
                            value = action.url,
                        )
                        validateArguments()
                    },
                )
            }
            is DalreMexAction.MoneyInputChange -> {
                val fieldName = action.fieldName
                var newValue = action.value

                // A blank entry, even "  ", becomes "". A non-blank entry is parsed by the money
                // input with the same fieldName. If parsing gives null, the result is null and the
                // field is cleared.
                val formattedValue = if (newValue.isNotBlank()) {
                    val moneyInput = viewState.dalreMexVO.contentItemList
                        .filterIsInstance<DalreMexItem.VLMoneyInputVO>()
                        .find { it.fieldName == fieldName }

                    // Without a matching input the typed value is kept as is
                    var resultValue: String? = newValue

                    if (moneyInput != null) {
                        val parsedValue = moneyInput.parseValue(newValue)

                        resultValue = if (parsedValue != null) {
                            // The parsed number is turned into MoneyVO with the input's own
                            // currency before formatting, so the displayed text follows that
                            // currency's format.
                            val moneyVO = createMoneyVoUseCase.toMoneyVO(parsedValue.toBigDecimal(), moneyInput.currency)

                            MoneyVO.formatNumber(moneyVO)
                        } else {
                            null
                        }
                    }

                    resultValue
                } else {
                    ""
                }

                // Collapses the failed-parse null into "", so changeMoneyInput always receives a
                // non-null string.
                newValue = formattedValue ?: ""

                setViewState(viewState.copy(dalreMexVO = viewState.dalreMexVO.changeMoneyInput(fieldName, newValue)))
            }
            is DalreMexAction.RadioButtonSelect -> {
                // Component order puts the option id first and the group field name second.
                val (selectedId, groupFieldName) = action
                setViewState(
                    viewState.copy(
                        dalreMexVO = viewState.dalreMexVO.selectRadioOption(
                            id = selectedId,
                            fieldName = groupFieldName,
                        ),
                    ),
                )
            }
            is DalreMexAction.OnArgsTaken -> args = action.args
            is DalreMexAction.DismissAction -> {
                // The cast is nullable. With no "Comment" field, commentString stays null and
                // passes through unchecked.
                val commentItem = viewState.dalreMexVO.contentItemList.find {
                    it is DalreMexItem.VLTextAreaVO && it.fieldName == "Comment"
                } as DalreMexItem.VLTextAreaVO?
                // An empty string marks a field that failed validation
                val commentString = commentItem?.let {
                    // A comment is rejected when it is shorter than minLength or blank. For
                    // example, "ok" with minLength 5 gives 2 < 5, so the field is marked as an
                    // error and "" stops the confirm.
                    if (it.value.length < it.minLength || it.value.isBlank()) {
                        setViewState(
                            viewState.copy(
                                dalreMexVO = viewState.dalreMexVO.setTextAreaHasError(it.fieldName),
                            ),
                        )
                        ""
                    } else {
                        it.value
                    }
                }
                // Returning here skips the money check, so only the comment error is shown when
                // both fields fail.
                if (commentString == "") return

                val returnForBackWayItem = viewState.dalreMexVO.contentItemList.find {
                    it is DalreMexItem.VLMoneyInputVO && it.fieldName == "return_for_back_way"
                } as DalreMexItem.VLMoneyInputVO?
                val returnForBackWayString = returnForBackWayItem?.let {
                    if (it.displayValue == "") {
                        val state = viewState
                        val contentItems = state.dalreMexVO.contentItemList
                        // The search uses the same fieldName as the item just found, so index
                        // points at that item and is not -1.
                        val index = contentItems.indexOfFirst { item ->
                            item is DalreMexItem.VLMoneyInputVO && item.fieldName == it.fieldName
                        }
                        val updatedItem = (contentItems[index] as DalreMexItem.VLMoneyInputVO).copy(hasError = true)
                        val updatedItems = contentItems.toMutableList()
                        updatedItems[index] = updatedItem
                        // The list is rebuilt with the flagged copy in place, and a new DalreMexVO
                        // is built from it.
                        setViewState(state.copy(dalreMexVO = DalreMexVO(updatedItems)))

                        ""
                    } else {
                        it.displayValue
                    }
                }
                if (returnForBackWayString == "") return

                // Each argument is now null when its field is absent, or else a non-empty string.
                onConfirmButtonClicked(
                    commentString = commentString,
                    returnForBackWayString = returnForBackWayString,
                )
            }
            is DalreMexAction.RetryAction -> router.close()
            is DalreMexAction.RefreshAction -> setViewState(
                viewState.copy(
                    snackBar = null,
                ),
            )
            is DalreMexAction.HelpLinkClicked -> {
                // getRequiredArg depends on args having been set through OnArgsTaken.
                val deliverySchemaType = args.getRequiredArg(DalreMexScreen.deliverySchemaArgument)
                val link = getReturnHelpLinkByCodeUseCase.resolveHelpLink(action.type, deliverySchemaType)
                appRouter.openLink(link)
            }
        }
    }

    private fun onConfirmButtonClicked(commentString: String?, returnForBackWayString: String?) {
        // The send runs on the IO dispatcher. Failures go to DalreMexErrorHandler tagged with this
        // screen.
        launchIoCoroutineWithContext(DalreMexErrorHandler(screenName, this)) {
            // The view model is passed explicitly, because inside the coroutine block plain this
            // refers to the coroutine's receiver, not to the view model.
            confirmButtonClick(this@DalreMexViewModel, commentString, returnForBackWayString)
        }
    }
}
