/*
 * Holds the pick dialog's state, filling title and items from CommonPickDialogArgs on init, and
 * maps each action to the inherited select (keyed by resultKey) or dismiss.
 */
package ru.renlero.seller_app.common.presentation.dialog.redesign

import android.content.Context
import ru.renlero.seller_app.core.base.FlowViewModel

class RedesignCommonPickDialogViewModel(
    private val context: Context,
) : FlowViewModel<CommonPickDialogState, CommonPickDialogAction>(CommonPickDialogState()) {

    /**
     * Lazy, so arguments is read only on first access; reading it before the fragment assigns it
     * throws.
     */
    override val screenName by lazy { arguments.screenName }

    lateinit var arguments: CommonPickDialogArgs

    override fun onInit() {
        super.onInit()
        val state = currentState()
        val title = context.getString(arguments.titleResId)
        val items = arguments.items.items
        setState(state.copy(title = title, items = items))
    }

    fun onAction(action: CommonPickDialogAction) {
        when (action) {
            is CommonPickDialogAction.SelectItem -> select(arguments.resultKey, action.item)
            is CommonPickDialogAction.Dismiss -> dismiss()
        }
    }

}
