/*
 * Holds two composable lambdas as top-level values. One draws a close icon. The other previews the
 * period-picking dialog in its content state, with three fixed period items.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The null contentDescription gives accessibility services no label for the icon.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_m_close),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextPrimary,
    )
}

/**
 * The empty lambda drops every action, so this sample never changes state.
 */
internal val pickFinancePeriodSampleContent: @Composable () -> Unit = {
    PickFinancePeriodDialogScreen(
        PickFinancePeriodState(
            PickFinancePeriodState.ScreenState.CONTENT,
            listOf(
                FinanceReportPeriodItem(1L, "1 \u2014 15 \u0438\u044e\u043d\u044f"),
                FinanceReportPeriodItem(2L, "16 \u2014 31 \u043c\u0430\u044f"),
                FinanceReportPeriodItem(3L, "1 \u2014 15 \u043c\u0430\u044f"),
            ),
        ),
        {},
    )
}
