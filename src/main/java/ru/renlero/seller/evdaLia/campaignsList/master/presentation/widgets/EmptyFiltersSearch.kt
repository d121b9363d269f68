/*
 * Shows a centred error message with an image, with a button under it, for when the campaign list
 * is empty because of the filters. The button only forwards an event to the caller's onAction, so
 * whoever owns the screen state decides what to do. The preview renders it inside OzonTheme with a
 * handler that does nothing.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative

@Composable
internal fun EmptyFiltersSearch(
    modifier: Modifier = Modifier,
    onAction: (EvdaLiaListEvent) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ErrorMessageWithAction(
            titleRes = R.string.error_search_failed_title,
            imageRes = R.drawable.errors_in_feed2,
            description = R.string.adv_campaigns_error_filters_empty,
        )

        val buttonModifier = Modifier.padding(top = 24.dp)
        val buttonText = stringResource(R.string.adv_campaigns_reset_filters_button)
        val buttonPaleColor = OzonTheme.colors.ozCtrlPrimaryPale
        val buttonColor = OzonTheme.colors.ozCtrlPrimary

        // Keyed on onAction, so the button keeps the same click lambda across recompositions until
        // the handler itself changes. A click sends EvdaLiaListEvent.OnPullToRefreshEnd.
        val onClickResetFilters = remember(onAction) {
            { onAction(EvdaLiaListEvent.OnPullToRefreshEnd) }
        }
        AppButtonNegative(
            textColor = buttonColor,
            backgroundColor = buttonPaleColor,
            modifier = buttonModifier,
            text = buttonText,
            onClick = onClickResetFilters
        )
    }
}

@Preview
@Composable
private fun EmptyFiltersSearchPreview() {
    OzonTheme {
        EmptyFiltersSearch(onAction = {})
    }
}
