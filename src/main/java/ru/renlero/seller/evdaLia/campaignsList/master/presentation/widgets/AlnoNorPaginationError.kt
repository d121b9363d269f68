/*
 * Draws a disclaimer block for a pagination error item: its icon depends on the view state's
 * footer error type, its text comes from the error item, and its single refresh button sends
 * OnRetryClick through onAction.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import adv.campaign.AlnoNorItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import pagination.PaginationItem
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.FooterErrorType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerButtonState
import ru.renlero.uikit.widgets.DisclaimerContent

@Composable
internal fun AlnoNorPaginationError(
    state: EvdaLiaListViewState,
    item: PaginationItem.ErrorItem<AlnoNorItem>,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    DisclaimerContent(
        iconRes = when (state.footerErrorType) {
            FooterErrorType.SERVER -> R.drawable.ic_m_core_info
            FooterErrorType.INTERNET -> R.drawable.ic_m_wifi
        },
        text = item.localize(),
        actions = listOf(
            DisclaimerButtonState<EvdaLiaListEvent>(
                text = stringResource(R.string.error_refresh_label),
                action = EvdaLiaListEvent.OnRetryClick,
            )
        ),
        onAction = onAction
    )
}

@Preview
@Composable
private fun AlnoNorPaginationErrorPreview() = OzonTheme {
    AlnoNorPaginationError(
        state = EvdaLiaListViewState(),
        item = PaginationItem.ErrorItem<AlnoNorItem>(Throwable().toString()),
        onAction = {},
    )
}
