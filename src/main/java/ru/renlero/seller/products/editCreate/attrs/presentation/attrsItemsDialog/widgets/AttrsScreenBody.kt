/*
 * Picks what the attributes dialog shows under its header from the view state flags. Loading shows
 * a shimmer, and an error shows a message with a retry action. Otherwise it shows the item list,
 * in its oversized or regular form, with a notice for an empty search below it when that flag is
 * set. It is a ColumnScope extension so the messages can use weight to fill the leftover column
 * height.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.products.AttrsDialogShimmer

@Composable
fun ColumnScope.AttrsScreenBody(
    viewState: AttrsItemsDialogViewState,
    onAction: (AttrsItemsAction) -> Unit
) {
    // The branches are checked in order, so when isLoading and isError are both true, only the
    // shimmer is shown.
    when {
        viewState.isLoading -> {
            AttrsDialogShimmer(20)
        }

        viewState.isError -> {
            // The retry button sends AttrsItemsAction.Retry to the caller. weight(1f) lets the
            // message take the rest of the column height.
            ErrorMessageWithAction(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 43.5.dp),
                title = R.string.error_load_data,
                iconId = R.drawable.errors2,
                description = R.string.error_check_connection_and_refresh,
                actionLabel = R.string.error_refresh_label,
                onAction = {
                    onAction(AttrsItemsAction.Retry)
                }
            )
        }

        else -> {
            // isOversized is the same flag the header uses to decide whether to show the search
            // field.
            if (viewState.isOversized) {
                AttrsItemsScrollableOversizeContent(
                    viewState = viewState,
                    onAction = onAction
                )
            } else {
                AttrsItemsScrollableContent(
                    viewState = viewState,
                    onAction = onAction
                )
            }
            // The empty-search notice is added after the list, not in place of it, so both are
            // drawn in the column.
            if (viewState.isSearchEmpty) {
                ErrorMessageWithAction(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 43.5.dp),
                    title = R.string.product_characteristics_stub_title_search,
                    iconId = R.drawable.ic_notification_dialog2
                )
            }
        }
    }

}
