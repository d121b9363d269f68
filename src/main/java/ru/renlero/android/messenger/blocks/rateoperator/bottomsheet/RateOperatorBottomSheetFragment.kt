/*
 * Shows a bottom sheet for rating an operator with a rating bar, reason tags and a comment field,
 * and sends the result through RateOperatorBottomSheetViewModel. bindVO stores the operator id and
 * send action, builds the reasons list and rating bar, and starts observing the view model state
 * with renderState. Each rating change clears selectedReasons and calls updateReasons, which
 * records rateValue and gives a new adapter the shared selectedReasons list. onStart asks for a
 * refresh when an operator id is known. Send clicks either pass the collected values to the view
 * model or show the error block.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import actions.ActionEventModel
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorEvent.UpdateState
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorVO
import ru.renlero.android.messenger.blocks.rateoperator.RateVO
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorViewState
import ru.renlero.android.messenger.framework.navigation.action.MessengerActions
import ru.renlero.android.messenger.framework.presentation.common.screen.BaseBottomSheetFragment
import ru.renlero.android.messenger.utils.coroutines.FlowObserver
import ru.renlero.android.messenger.utils.viewModel
import ru.renlero.app.android.atoms.action.AtomAction
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.v3.holders.buttons.bindLargeButton
import ru.renlero.app.android.messenger.databinding.MFragmentBottomSheetRateOperatorBinding
import ru.renlero.seller_app.R
import app.uikit.util.Dimens
import app.uikit.util.MinRatingListener

/**
 * Экран оценки оператора в нижнем диалоговом окне
 */
class RateOperatorBottomSheetFragment :
    BaseBottomSheetFragment<MFragmentBottomSheetRateOperatorBinding>(MFragmentBottomSheetRateOperatorBinding::inflate) {

    /**
     * Assigned in onCreate and read in bindVO to create the view model. Reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Список причин-тэгов оценки
     */
    private val selectedReasons = arrayListOf<RateVO.ReasonVO>()

    /**
     * Текущая оценка
     */
    private var rateValue: Int? = null

    /**
     * Действие по отправке оценки
     */
    private var sendAction: AtomActionDTO? = null

    /**
     * Идентификатор оператора
     */
    private var operatorId: String? = null
    /**
     * Stays null until bindVO runs. onStart and the send handler reach it through safe calls, so
     * before binding they do nothing with it.
     */
    private var bottomSheetViewModel: RateOperatorBottomSheetViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The messenger graph must be built before this fragment is created, otherwise creation
        // fails with IllegalStateException. The factory is set before super.onCreate runs.
        val component = ViewTextHelpers.messengerGraph ?: throw IllegalStateException("Messenger component has not been initialized")
        viewModelFactory = component.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // With an operator id, an UpdateState carrying Refresh is dispatched for that id. Without
        // one, resultSent is set and the state becomes Idle, which renderState shows as the error
        // block.
        bottomSheetViewModel?.run {
            this@RateOperatorBottomSheetFragment.operatorId?.let {
                controller.dispatch(UpdateState(RateOperatorViewState.Refresh(), it))
            }
                ?: run {
                    resultSent = true
                    state.value = RateOperatorBottomSheetState.Idle
                }
        }
    }

    override fun bindVO(vo: Parcelable?) {
        (vo as RateOperatorVO?)?.apply {
            // Kept as a string for the refresh in onStart and for onSendButtonClicked.
            this@RateOperatorBottomSheetFragment.operatorId = this.id.toString()
            this@RateOperatorBottomSheetFragment.sendAction = this.sendButton.action

            updateView {
                val layoutManager = FlexboxLayoutManager(requireContext())
                this.rateReasonsRv.layoutManager = layoutManager
                this.rateReasonsRv.addItemDecoration(ReasonSpacingDecoration())
            }
            // Observed with viewLifecycleOwner, so renderState stops being called once the view is
            // destroyed.
            bottomSheetViewModel = viewModel<RateOperatorBottomSheetViewModel>(viewModelFactory).value
            bottomSheetViewModel?.state?.let { FlowObserver(viewLifecycleOwner, it, ::renderState) }
            updateView {
                rateCommentMsgEt.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) hideKeyboard()
                }
                rateOperatorTitleTv.text = title
                rateOperatorRatingVrb.rating = this@apply.rate
                // Encodes the current rate, so rate 4 gives "rateOperatorRatingVrb_4".
                rateOperatorRatingVrb.contentDescription = "rateOperatorRatingVrb_" + this@apply.rate
                rateCommentHintTv.text = rateMessage
                rateSendButton.bindLargeButton(this@apply.sendButton, ::onSendButtonClick)
                // Ratings are 1-based and rates is 0-based, so rate 1 reads rates[0] and rate 5
                // reads rates[4]. A rate of 0 or above rates.size throws
                // IndexOutOfBoundsException.
                updateReasons(rates[this@apply.rate - INITIAL_INDEX])
                rateOperatorRatingVrb.setOnRatingBarChangeListener(
                    MinRatingListener(1) { newRating ->
                        selectedReasons.clear()
                        // Reasons chosen under the previous rating are cleared first, so they are
                        // not sent with the new rating.
                        val rateVO = rates[newRating - INITIAL_INDEX]
                        rateOperatorRatingVrb.contentDescription =
                            "rateOperatorRatingVrb_" + rateVO.rate
                        updateReasons(rateVO)
                    }
                )
            }
        }
    }

    /**
     * Sends only when the stored send action is ON_SEND_RATE_OPERATOR and the clicked action
     * carries the same id. Any other action is passed to the controller as an ActionEventModel,
     * and if the action has no dto nothing happens.
     */
    private fun onSendButtonClick(action: AtomAction) {
        if (MessengerActions.ON_SEND_RATE_OPERATOR.id == sendAction?.value
            && sendAction?.value == action.actionId
        ) {
            val messageText = binding.rateCommentMsgEt.text.toString()
            val rate = rateValue
            val model = bottomSheetViewModel
            // rateValue is null only until updateReasons has run, and the model is null until
            // bindVO has run. In either case the error block is shown instead.
            if (rate != null && model != null) {
                model.onSendButtonClicked(
                    sendAction,
                    messageText,
                    rate,
                    selectedReasons,
                    operatorId,
                )
            } else {
                updateView {
                    // отступ снизу, остальные отступы по умолчанию (маска 7)
                    ViewTextHelpers.updatePadding(rateOperatorSv, 0, 0, 0, Dimens.ERROR_SCROLL_BOTTOM_SPACING, 7)
                    ViewTextHelpers.updatePadding(rateErrorCl.root, 0, 0, 0, Dimens.ERROR_BLOCK_BOTTOM_SPACING, 7)
                    rateErrorCl.root.visibility = View.VISIBLE
                    rateErrorCl.rateErrorText.text = getString(R.string.messenger_error_rate_operator)
                    rateErrorCl.rateErrorIcon.setImageResource(R.drawable.m_ic_disclaimer)
                }
            }
        } else {
            bottomSheetViewModel?.run {
                action.dto?.let { controller.dispatch(ActionEventModel(it)) }
            }
        }
    }

    /**
     * Idle and the failed-send branch draw the same error block. Focused hides it again and sets
     * the scroll view's bottom padding to zero.
     */
    private fun renderState(state: RateOperatorBottomSheetState?) {
        when (state) {
            RateOperatorBottomSheetState.Idle -> {
                // Enables the send button again and shows the error block with extra bottom
                // padding.
                binding.rateSendButton.isEnabled = true
                hideKeyboard()
                updateView {
                    // отступ снизу, остальные отступы по умолчанию (маска 7)
                    ViewTextHelpers.updatePadding(rateOperatorSv, 0, 0, 0, Dimens.ERROR_SCROLL_BOTTOM_SPACING, 7)
                    ViewTextHelpers.updatePadding(rateErrorCl.root, 0, 0, 0, Dimens.ERROR_BLOCK_BOTTOM_SPACING, 7)
                    rateErrorCl.root.visibility = View.VISIBLE
                    rateErrorCl.rateErrorText.text = getString(R.string.messenger_error_rate_operator)
                    rateErrorCl.rateErrorIcon.setImageResource(R.drawable.m_ic_disclaimer)
                }
            }

            // Disables the send button. Clearing focus makes the focus listener set in bindVO hide
            // the keyboard.
            RateOperatorBottomSheetState.Cancelled -> updateView {
                rateSendButton.isEnabled = false
                rateCommentMsgEt.clearFocus()
            }

            RateOperatorBottomSheetState.Submitted -> {
                // Closes the sheet through the behavior. If the behavior is null, nothing happens.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            RateOperatorBottomSheetState.Focused -> {
                updateView {
                    // скрываем блок ошибки
                    ViewTextHelpers.setGone(rateErrorCl.root)
                    ViewTextHelpers.updatePadding(rateOperatorSv, 0, 0, 0, 0, 7)
                }
                hideKeyboard()
            }

            null -> Unit
        }
    }

    /**
     * Скрываем клавиатуру
     */
    private fun hideKeyboard() {
        val context = requireContext()
        // The comment field's window token tells the input method manager which window's keyboard
        // to hide. Flag 0 requests no special hiding mode.
        val windowToken = binding.rateCommentMsgEt.windowToken
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Заполнение списка причин и текущей оценки для последующей отправки
     */
    private fun updateReasons(rateVO: RateVO) {
        rateValue = rateVO.rate

        binding.rateDescriptionTv.text = rateVO.name
        // A new adapter is built on every rating change and shares selectedReasons, so picks made
        // in the list are what onSendButtonClick sends. When rateVO.reasons is null, the adapter's
        // reasons are left unassigned.
        val reasonsAdapter = RateReasonsAdapter(selectedReasons)
        rateVO.reasons?.let {
            reasonsAdapter.reasons = it
            reasonsAdapter.notifyDataSetChanged()
        }
        binding.rateReasonsRv.adapter = reasonsAdapter
    }

    /**
     * INITIAL_INDEX is subtracted from a rating to get its index in rates.
     */
    private companion object {
        /**
         * Минимально начальное значение для индекса оценки
         */
        const val INITIAL_INDEX = 1
    }
}
