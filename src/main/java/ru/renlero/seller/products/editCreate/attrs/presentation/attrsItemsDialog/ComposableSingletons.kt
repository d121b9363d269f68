/*
 * Keeps six ready-made composable lambdas, each drawing AttrsItemsDialogScreen with one preset
 * state from AttrsItemsDialogPresets and an empty second argument. As vals on an object, each
 * lambda is created once and reused by every caller.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets.AttrsItemsDialogScreen

object `ComposableSingletons$AttrsItemsDialogFragmentKt` {
    /**
     * The empty lambda discards whatever the screen passes to it, so each view stays fixed on its
     * preset.
     */
    val `lambda$mainComposableLambda$1`: @Composable () -> Unit = {
        AttrsItemsDialogScreen(AttrsItemsDialogPresets.contentState, {})
    }

    val `lambda$mainComposableLambda$2`: @Composable () -> Unit = {
        AttrsItemsDialogScreen(AttrsItemsDialogPresets.contentWithButtonState, {})
    }

    val `lambda$mainComposableLambda$3`: @Composable () -> Unit = {
        AttrsItemsDialogScreen(AttrsItemsDialogPresets.loadingState, {})
    }

    val `lambda$mainComposableLambda$4`: @Composable () -> Unit = {
        AttrsItemsDialogScreen(AttrsItemsDialogPresets.errorState, {})
    }

    val `lambda$mainComposableLambda$5`: @Composable () -> Unit = {
        AttrsItemsDialogScreen(AttrsItemsDialogPresets.searchLoadingState, {})
    }

    val `lambda$mainComposableLambda$6`: @Composable () -> Unit = {
        AttrsItemsDialogScreen(AttrsItemsDialogPresets.searchEmptyState, {})
    }
}
