/*
 * Renders a finance report screen in Compose from a FinanceReportState and sends each click back
 * through a single onAction callback as a FinanceReportAction value. FinanceReportScreen draws the
 * navigation bar and a pull-to-refresh area, then picks one body from the state flags: a progress
 * indicator, a network error, a generic error, or FinanceReportContent. FinanceReportContent shows
 * the period chip and, when report data is present, a card holding the header, the visible report
 * items with dividers between them, and the footer. The state is only read here, and any change
 * reaches the screen as a new state passed in by the caller. Three previews supply fixed states.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.finance.FinanceReportInfoItem
import app.finance.FinanceReportVO
import currency.CurrencyConstants
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets.FinanceReportBlock
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets.FinanceReportFooterWidget
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets.FinanceReportHeaderWidget
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.PaginationProgress
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ChipWithTrailingIcon
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.seller_app.R

/**
 * Draws the scrollable report body and expects the caller to have ruled out the loading and error
 * cases already.
 */
@Composable
internal fun FinanceReportContent(
    viewState: FinanceReportState,
    onAction: (FinanceReportAction) -> Unit
) {
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        // The chip shows periodLabel as given, and a click on it sends OpenHelp.
        ChipWithTrailingIcon(
            trailingIcon = R.drawable.ic_triangle_down_24,
            text = viewState.periodLabel,
            modifier = Modifier
                .clickable { onAction(FinanceReportAction.OpenHelp) },
            textColor = OzonTheme.colors.ozTextPrimary,
            trailingIconColor = OzonTheme.colors.ozTextPrimary,
            backgroundColor = OzonTheme.colors.ozBgSecondary,
        )
        // With null data only the chip is drawn, and the spacer below is skipped too, so no empty
        // gap or empty card appears.
        viewState.data?.let { report ->
            columnSpacerHeight(16.dp)
            // The outer column paints the card background with corners rounded by 8 percent, and
            // the inner column adds the padding, so the padding falls inside the card.
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary, RoundedCornerShape(8))
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    // The header is drawn from the whole report, ahead of any item.
                    FinanceReportHeaderWidget(report)

                    // withIndex numbers only the shown items, so the index can be compared
                    // with lastIndex counted over those same shown items.
                    val indexedItems = report.reportItems.filter { it.showInReport }.withIndex()
                    // Example: three items with the second hidden give two shown items and
                    // lastIndex 1, so only the item at index 0 gets a divider after it. With no
                    // shown items lastIndex is -1 and the loop body never runs.
                    val lastIndex = report.reportItems.count { it.showInReport } - 1
                    indexedItems.forEach { (index, item) ->
                        if (item.showInReport) {
                            // Each shown item is drawn by FinanceReportBlock, which receives the
                            // whole item.
                            FinanceReportBlock(item)
                            // Items are separated by a divider, the last one has none
                            if (index != lastIndex) {
                                // Equal 16dp gaps above and below the divider keep the items
                                // evenly spaced.
                                Spacer(modifier = Modifier.height(16.dp))
                                Divider(color = OzonTheme.colors.ozSeparator)
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }

                    // The footer is drawn after the items whenever data is present, even if no
                    // item is shown.
                    FinanceReportFooterWidget(report)
                }
            }
        }
    }
}

/**
 * Top-level screen that routes the back button, the info icon, pull-to-refresh and the error
 * buttons to onAction.
 */
@Composable
internal fun FinanceReportScreen(
    viewState: FinanceReportState,
    onAction: (FinanceReportAction) -> Unit
) {
    Column {
        // The title is resolved once and used both as the bar title and in the info action, so
        // both show the same text.
        val title = stringResource(R.string.dashboard_finance_report_title)
        // The info text is read through the current Context and sent with the title in
        // OnInfoIconClick, so the handler gets both strings ready to display.
        val infoText = LocalContext.current.getString(R.string.dashboard_finance_report_info_text)
        // No leading icon is passed, and the content slot holds the info button; the back arrow
        // sends Close.
        NavigationBarWithOptionalIcon(
            title = title,
            onBackClicked = { onAction(FinanceReportAction.Close) },
            icon = null,
            content = {
                IconButton(
                    onClick = {
                        onAction(
                            FinanceReportAction.OnInfoIconClick(
                                title = title,
                                info = infoText
                            )
                        )
                    }
                ) {
                    // contentDescription is null, so accessibility services get no label for this
                    // icon.
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        )

        // Pull-to-refresh is available only while no loading is in progress
        SwipeRefreshWidget(
            isRefreshing = false,
            swipeEnabled = !viewState.isLoading,
            onRefresh = { onAction(FinanceReportAction.Refresh) }
        ) {
            // The checks run in a fixed order: isLoading wins over both error flags, and
            // isNetworkError wins over isError. Because isRefreshing is always false, the swipe
            // widget never shows its own indicator, and loading shows only through
            // PaginationProgress.
            if (viewState.isLoading) {
                Box(
                    modifier = Modifier
                        .background(OzonTheme.colors.ozBgPrimary)
                        .fillMaxSize(),
                ) {
                    // The progress indicator sits in a full-size box on the primary background, so
                    // it covers the whole area below the bar.
                    PaginationProgress()
                }
            } else if (viewState.isNetworkError) {
                // The network error column fills the area and centres its message vertically; its
                // button sends the same Refresh as a swipe does.
                Column(
                    modifier = Modifier
                        .background(OzonTheme.colors.ozBgPrimary)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    ErrorMessageWithAction(
                        titleRes = R.string.dashboard_finance_report_network_error_title,
                        iconRes = R.drawable.errors,
                        textRes = R.string.dashboard_finance_report_network_error_text,
                        buttonRes = R.string.dashboard_finance_report_refresh_label,
                        onClick = { onAction(FinanceReportAction.Refresh) }
                    )
                }
            } else if (viewState.isError) {
                // Shown only when isError is set and neither isLoading nor isNetworkError is, with
                // a generic unknown-error title but the same refresh button.
                Column(
                    modifier = Modifier
                        .background(OzonTheme.colors.ozBgPrimary)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    ErrorMessageWithAction(
                        titleRes = R.string.error_app_unknown,
                        iconRes = R.drawable.errors,
                        textRes = R.string.dashboard_finance_report_refresh_page_text,
                        buttonRes = R.string.dashboard_finance_report_refresh_label,
                        onClick = { onAction(FinanceReportAction.Refresh) }
                    )
                }
            } else {
                // Reached when no flag is set, including when data is null, in which case the
                // content shows only the period chip.
                Column(
                    modifier = Modifier
                        .background(OzonTheme.colors.ozBgPrimary)
                        .fillMaxSize(),
                ) {
                    FinanceReportContent(
                        viewState = viewState,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * Preview with a two-level report where every item has showInReport set, so both top-level items
 * are drawn with one divider between them, and the nested subItems reach FinanceReportBlock.
 */
@Preview
@Composable
fun FinanceReportScreenPreview() {
    OzonTheme {
        FinanceReportScreen(
            viewState = FinanceReportState(
                isLoading = false,
                periodLabel = "1-31 мая 2023",
                data = FinanceReportVO(
                    periodRange = "1 — 31 мая 2023",
                    balanceAtStartOfPeriod = MoneyVO(3033643, CurrencyConstants.defaultCurrency),
                    paidInPeriod = MoneyVO(0, CurrencyConstants.defaultCurrency),
                    balanceAtEndOfPeriod = MoneyVO(3033643, CurrencyConstants.defaultCurrency),
                    reportItems = listOf(
                        FinanceReportInfoItem(
                            name = "Продажи",
                            value = MoneyVO(4639742, CurrencyConstants.defaultCurrency),
                            subItems = listOf(
                                FinanceReportInfoItem(
                                    name = "Кол-во: 4 789",
                                    value = MoneyVO(630815, CurrencyConstants.defaultCurrency),
                                    subItems = emptyList(),
                                    showInReport = true
                                ),
                                FinanceReportInfoItem(
                                    name = "Возвращено покупателем",
                                    value = MoneyVO(82, CurrencyConstants.defaultCurrency),
                                    subItems = emptyList(),
                                    showInReport = true
                                ),
                                FinanceReportInfoItem(
                                    name = "Исключено из оборотов",
                                    value = MoneyVO(4345345, CurrencyConstants.defaultCurrency),
                                    subItems = listOf(
                                        FinanceReportInfoItem(
                                            name = "Услуга",
                                            value = MoneyVO(42367, CurrencyConstants.defaultCurrency),
                                            subItems = emptyList(),
                                            showInReport = true
                                        ),
                                        FinanceReportInfoItem(
                                            name = "Штарфы",
                                            value = MoneyVO(0, CurrencyConstants.defaultCurrency),
                                            subItems = emptyList(),
                                            showInReport = true
                                        ),
                                    ),
                                    showInReport = true
                                )
                            ),
                            showInReport = true
                        ),
                        FinanceReportInfoItem(
                            name = "Платная приемка",
                            value = MoneyVO(0, CurrencyConstants.defaultCurrency),
                            subItems = emptyList(),
                            showInReport = true
                        )
                    ),
                    turnovers = 0L
                )
            ),
            onAction = {}
        )
    }
}

/**
 * Preview with only isLoading set, so the progress branch is taken and the other fields keep their
 * defaults.
 */
@Preview
@Composable
fun FinanceReportScreenLoadingPreview() {
    OzonTheme {
        FinanceReportScreen(
            viewState = FinanceReportState(
                isLoading = true
            ),
            onAction = {}
        )
    }
}

/**
 * Preview with a period label but no data, with onAction passed as a trailing lambda; which body
 * appears depends on the default values of the error flags in FinanceReportState.
 */
@Preview
@Composable
fun FinanceReportScreenErrorPreview() {
    OzonTheme {
        FinanceReportScreen(
            viewState = FinanceReportState(
                isLoading = false,
                periodLabel = "1-31 мая 2023"
            )
        ) {}
    }
}
