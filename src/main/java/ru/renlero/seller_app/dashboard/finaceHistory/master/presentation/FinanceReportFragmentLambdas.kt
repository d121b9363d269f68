/*
 * Holds composable lambdas that draw an info icon and the finance report screen in three fixed
 * states, each with a refresh callback that does nothing.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import data.reportItems
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * A null contentDescription means accessibility services do not announce this icon.
 */
internal val iconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info_24),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextPrimary
    )
}

/**
 * Filled state: a fixed date range label and the items from reportItems().
 */
internal val dateRangeLambda: @Composable () -> Unit =
    {
        FinanceReportScreen(
            state = FinanceReportState(
                dateRangeText = "15 - 20 \u043e\u043a\u0442\u044f\u0431\u0440\u044f 2020",
                items = reportItems()
            ),
            onRefresh = {}
        )
    }

/**
 * Only isEmptyValueShown is set; every other state field keeps its default.
 */
internal val emptyTitleLambda: @Composable () -> Unit =
    {
        FinanceReportScreen(
            state = FinanceReportState(
                isEmptyValueShown = true
            ),
            onRefresh = {}
        )
    }

/**
 * Only isEmpty is set, so this state differs from the one above in a single flag.
 */
internal val subtitleLambda: @Composable () -> Unit =
    {
        FinanceReportScreen(
            state = FinanceReportState(
                isEmpty = true
            ),
            onRefresh = {}
        )
    }
