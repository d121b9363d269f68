/*
 * Builds the action handler for an alert's small borderless button. When the incoming action
 * belongs to that button, it dispatches an ActionEventModel with an error-bradelin parameter
 * through the block controller.
 */
package ru.renlero.android.messenger.blocks.alert

import blocks.binding.BlockReferences
import models.ActionEventModel
import ru.renlero.android.messenger.framework.navigation.action.MessengerActions
import ru.renlero.android.messenger.framework.presentation.models.BradelinState
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.seller_app.R

internal fun AlertNoUiViewMapper.buttonView(
    button: ButtonV3Atom.SmallBorderlessButton,
    references: BlockReferences
): (Action) -> Unit = {
    when (it.actionId) {
        // Only an action whose id equals this button's action id is dispatched; any other id falls
        // through with no effect.
        button.action?.id -> {
            // The dispatched action carries a bradelin state under the error-bradelin key: a
            // generic retry-later text, an info icon and the alert accent color.
            references.controller.dispatch(
                ActionEventModel(
                    action = button.action,
                    params = mapOf(
                        MessengerActions.Params.ACTION_ERROR_BRADELIN.id to BradelinState(
                            context.getString(R.string.messenger_error_smth_went_wrong_try_later),
                            R.drawable.ic_m_info,
                            StyleParser.OzColor.OZ_SEMANTIC_COLOR_ACCENT_ALERT.colorName()
                        )
                    )
                )
            )
        }
    }
}
