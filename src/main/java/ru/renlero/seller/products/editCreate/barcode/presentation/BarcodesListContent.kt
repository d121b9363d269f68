/*
 * Picks what the barcode screen shows from state.state: a progress indicator while loading, an
 * error message with a retry button on failure, and the barcode content in every other case. Retry
 * clicks go back out through onEvent as BarcodeAction.RetryClick, using an action remembered per
 * onEvent.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.renlero.seller.products.editCreate.barcode.presentation.widgets.BarcodeScreenContent
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun BarcodesListContent(state: ProductBarcodeViewState, onEvent: (BarcodeAction) -> Unit) {
    // The column fills the available space on the secondary background colour, behind whichever
    // branch is drawn.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxSize()
    ) {
        when (state.state) {
            ProductBarcodeStates.LOADING -> {
                Progress()
            }
            ProductBarcodeStates.ERROR -> {
                ErrorMessageWithAction(
                    titleRes = R.string.error_load_data,
                    captionRes = R.string.error_check_connection_and_refresh,
                    imageRes = R.drawable.errors,
                    buttonTextRes = R.string.error_refresh_label,
                    onActionClick = remember(onEvent) { RetryClickAction(onEvent) }
                )
            }
            else -> {
                // CONTENT and REFRESH both land here, so during REFRESH the content stays on
                // screen rather than the progress indicator.
                BarcodeScreenContent(
                    state = state,
                    onEvent = onEvent
                )
            }
        }
    }
}
