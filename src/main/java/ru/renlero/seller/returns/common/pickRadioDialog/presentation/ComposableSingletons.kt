/*
 * Holds two composable lambdas rendering PickRadioDialog from preview states, with and without a
 * button title.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    /**
     * The title!! assertion throws if the withButton preview state has no title.
     */
    val lambda1: @Composable () -> Unit = {
        val state = PickRadioDialogPreviewStates.withButton
        PickRadioDialog(
            title = state.title!!,
            payItems = state.pickItems,
            buttonTitle = state.buttonTitle,
            onAction = {}
        )
    }

    /**
     * Omits buttonTitle, so PickRadioDialog's default applies.
     */
    val lambda2: @Composable () -> Unit = {
        val state = PickRadioDialogPreviewStates.withoutButton
        PickRadioDialog(
            title = state.title!!,
            payItems = state.pickItems,
            onAction = {}
        )
    }
}
