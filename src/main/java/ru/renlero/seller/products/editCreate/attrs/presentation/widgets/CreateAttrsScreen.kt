/*
 * Picks what fills the attributes area from the load status in viewState. While loading or ready
 * it shows the attribute list, and on a load error it shows an error message whose button sends an
 * action. Any other status leaves the area empty.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsLoadStatus
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

@Composable
fun ColumnScope.CreateAttrsScreen(
    viewState: AttrsViewState,
    enabled: Boolean,
    onAction: (AttrsAction) -> Unit
) {
    // Weight 1 with fill takes all height left in the parent column, which the ColumnScope
    // receiver requires.
    Box(
        modifier = Modifier.weight(1f, true)
    ) {
        when (viewState.screenState) {
            is AttrsLoadStatus.Ready,
            AttrsLoadStatus.Loading -> {
                // While loading, content appears only if complexes were already set; when they are
                // null nothing is drawn.
                viewState.complexes?.let { attrs ->
                    AttrsContent(attrs, enabled, onAction)
                }
            }
            is AttrsLoadStatus.ErrorStatus -> {
                ErrorMessageWithAction(
                    Modifier,
                    R.string.error_load_data,
                    R.drawable.errors,
                    R.string.error_check_connection_and_refresh,
                    null,
                    R.string.error_refresh_label
                ) {
                    // The error's button sends OnBackClick rather than a reload.
                    onAction(AttrsAction.OnBackClick)
                }
            }
            else -> Unit // do nothing
        }
    }
}
