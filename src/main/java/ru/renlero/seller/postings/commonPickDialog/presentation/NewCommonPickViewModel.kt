/*
 * Drives the common pick dialog. On ArgumentsTaken it loads the setup from PickDialogStorage,
 * reads the mode from the navigation arguments and builds the view state for that mode. Later
 * actions either update the picked date or id in that state or hand the pick to ScreenRouter.
 * ArgumentsTaken has to come first, since every other branch reads pickDialogDTO or the built
 * state. Results go out under the setup's selectKey, or under common_confirm_key when it is null.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import app.posting.screen.CommonPickDialogScreen
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class NewCommonPickViewModel(
    private val pickDialogDataInMemoryStorage: PickDialogStorage,
    private val router: ScreenRouter
) : FlowViewModel<NewCommonPickViewState, NewCommonPickAction>(NewCommonPickViewState()) {
    /**
     * Lazy, so the setup is read on first use, which must come after ArgumentsTaken has stored it.
     */
    override val screenName by lazy {
        pickDialogDTO.screenName
    }

    override fun screenName(): String {
        return screenName
    }

    /**
     * Both are delegated to LateInitProperty and are assigned only in the ArgumentsTaken branch.
     */
    private var pickDialogDTO: NewCommonPickDialogDTO by LateInitProperty("Данные для диалона не переданы")
    private var arguments: NavArgs<CommonPickDialogScreen> by LateInitProperty("Аргументы не переданы")

    override fun handleAction(action: NewCommonPickAction) {
        when (action) {
            is NewCommonPickAction.ArgumentsTaken -> {
                arguments = action.args
                // When the storage holds no setup, pickDialogDTO keeps its earlier value, and it
                // stays unassigned on a first call.
                pickDialogDataInMemoryStorage.pickDialogState?.let {
                    pickDialogDTO = it
                }
                // The mode travels as an enum name string; a name that matches no
                // CommonPickDialogMode constant makes valueOf throw IllegalArgumentException.
                val dialogMode =
                    CommonPickDialogMode.valueOf(arguments.getRequiredArg(CommonPickDialogScreen.commonPickDialogMode) as String)
                when (dialogMode) {
                    // Copies the current state, so any earlier buttonAction is kept; no button
                    // action is set here, since item taps are emitted directly.
                    CommonPickDialogMode.DEFAULT -> {
                        setViewState(
                            viewState.copy(
                                newCommonPickDialogVO = NewCommonPickDialogVO(
                                    title = pickDialogDTO.title,
                                    pickItems = pickDialogDTO.pickItems,
                                    confirmButton = pickDialogDTO.confirmButton,
                                    pickedLocalDate = pickDialogDTO.pickedDate,
                                    pickedItemId = pickDialogDTO.pickedItemId
                                ),
                                mode = dialogMode
                            )
                        )
                    }

                    // Builds a fresh state with an empty item list, so only the date and the
                    // confirm button are shown; the button sends OnConfirmClicked.
                    CommonPickDialogMode.DATE_WITH_BUTTON -> {
                        setViewState(
                            NewCommonPickViewState(
                                newCommonPickDialogVO = NewCommonPickDialogVO(
                                    title = pickDialogDTO.title,
                                    pickItems = arrayListOf(),
                                    confirmButton = pickDialogDTO.confirmButton,
                                    pickedLocalDate = pickDialogDTO.pickedDate,
                                    pickedItemId = pickDialogDTO.pickedItemId
                                ),
                                mode = dialogMode,
                                buttonAction = NewCommonPickAction.OnConfirmClicked
                            )
                        )
                    }

                    // Rebuilds each item with its group title collapsed, then sets OnButtonClicked
                    // as the button action so that a tap publishes the stored id.
                    CommonPickDialogMode.DEFAULT_WITH_BUTTON -> {
                        val pickList = pickDialogDTO.pickItems
                        val pickListDivide = pickList.toMutableList()
                        // The group title is kept only on the first item of each run of equal titles
                        pickListDivide.forEachIndexed { index, newPickItem ->
                            val groupHeader =
                                if (index != 0 && newPickItem.stringGroupTitle == pickList[index - 1].stringGroupTitle) {
                                    null
                                } else {
                                    newPickItem.stringGroupTitle
                                }
                            pickListDivide[index] = NewPickItem(
                                stringGroupTitle = groupHeader,
                                title = pickListDivide[index].title,
                                stringSubTitle = pickListDivide[index].stringSubTitle,
                                key = pickListDivide[index].key,
                                localDateHelper = pickListDivide[index].localDateHelper,
                                stringBadgeTitle = pickListDivide[index].stringBadgeTitle,
                                isSelectable = pickListDivide[index].isSelectable
                            )
                        }
                        setViewState(
                            NewCommonPickViewState(
                                newCommonPickDialogVO = NewCommonPickDialogVO(
                                    title = pickDialogDTO.title,
                                    pickItems = pickListDivide,
                                    confirmButton = pickDialogDTO.confirmButton,
                                    pickedLocalDate = pickDialogDTO.pickedDate,
                                    pickedItemId = pickDialogDTO.pickedItemId
                                ),
                                mode = dialogMode,
                                buttonAction = NewCommonPickAction.OnButtonClicked
                            )
                        )
                    }
                }
            }

            NewCommonPickAction.OnConfirmClicked -> {
                // Sends only when a date has been picked; with none picked, the tap does nothing.
                viewState.newCommonPickDialogVO?.pickedLocalDate?.let {
                    router.setResult(it, pickDialogDTO.selectKey ?: "common_confirm_key")
                }
            }

            NewCommonPickAction.OnButtonClicked -> {
                // With no item picked yet, an empty string is sent as the result.
                router.setResult(
                    viewState.newCommonPickDialogVO?.pickedItemId ?: "",
                    pickDialogDTO.selectKey ?: "common_confirm_key"
                )
            }

            is NewCommonPickAction.OnDateItemClicked -> {
                // Has no effect while the VO is null, because the safe call then yields null
                // again.
                setViewState(
                    viewState.copy(
                        newCommonPickDialogVO = viewState.newCommonPickDialogVO?.copy(
                            pickedLocalDate = action.localDateHelper
                        )
                    )
                )
            }

            is NewCommonPickAction.OnIdItemClicked -> {
                // DEFAULT reports the tap at once as a signal, sending an empty string for a null
                // id; DEFAULT_WITH_BUTTON only remembers the id for OnButtonClicked;
                // DATE_WITH_BUTTON ignores the tap.
                if (viewState.mode == CommonPickDialogMode.DEFAULT) {
                    router.emitSignal(action.pickedId ?: "")
                } else if (viewState.mode == CommonPickDialogMode.DEFAULT_WITH_BUTTON) {
                    setViewState(
                        viewState.copy(
                            newCommonPickDialogVO = viewState.newCommonPickDialogVO?.copy(
                                pickedItemId = action.pickedId
                            )
                        )
                    )
                }
            }
        }
    }
}
