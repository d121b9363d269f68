/*
 * Chooses what to draw in a column from two error flags in the view state. Each error case shows a
 * message whose button sends InfoAction.Refresh; otherwise the scrollable info content is shown.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

/**
 * As a ColumnScope extension, this can only be called inside a Column. fromTaskServerError is
 * passed unchanged to InfoScrollableContent.
 */
@Composable
fun ColumnScope.CreateInfoScreen(
    viewState: InfoViewState,
    fromTaskServerError: Boolean,
    onAction: (InfoAction) -> Unit,
) {
    // Branches are checked in order, so if both flags are true only the generic error shows.
    when {
        viewState.isError -> ErrorMessageWithAction(
            resImageId = R.drawable.errors,
            resTitleId = R.string.error_app_unknown,
            resSubtitleId = R.string.error_check_connection_and_refresh,
            resActionId = R.string.error_refresh_label,
            onClick = { onAction(InfoAction.Refresh) }
        )

        // Differs from the branch above only in its title.
        viewState.isNoInternetError -> ErrorMessageWithAction(
            resImageId = R.drawable.errors,
            resTitleId = R.string.error_no_connection_title,
            resSubtitleId = R.string.error_check_connection_and_refresh,
            resActionId = R.string.error_refresh_label,
            onClick = { onAction(InfoAction.Refresh) }
        )

        else -> InfoScrollableContent(
            viewState,
            true,
            fromTaskServerError,
            onAction,
        )
    }
}
