/*
 * Chooses the one view the promo detail screen shows from its state flags, and sends button clicks
 * back through onEvent. The branches are checked in order, so the first matching flag wins.
 */
package ru.renlero.seller_app.promos.presentation.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress

@Composable
internal fun PromoDetailScreenContent(
    state: PromoDetailState,
    onEvent: (PromoDetailEvent) -> Unit
) {
    // Network error is checked before the generic error because the view model sets isError
    // together with isNetworkError, so swapping these would never show the network message.
    when {
        state.isNetworkError -> Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ErrorMessageStyled(
                title = R.string.promos_network_error_title,
                imageId = R.drawable.errors,
                text = R.string.promos_network_error_text,
                buttonText = R.string.promos_refresh_label,
                onButtonClick = { onEvent(PromoDetailEvent.Refresh) }
            )
        }

        state.isError -> Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ErrorMessageStyled(
                title = R.string.error_app_unknown,
                imageId = R.drawable.errors,
                text = R.string.promos_refresh_page_text,
                buttonText = R.string.promos_refresh_label,
                onButtonClick = { onEvent(PromoDetailEvent.Refresh) }
            )
        }

        // Loading comes after both errors, so an error stays visible; starting a new load clears
        // the error flags first. With no flag set and info still null, nothing is drawn.
        state.isLoading -> Progress()
        else -> state.info?.let { DetailContent(it, onEvent) }
    }
}
