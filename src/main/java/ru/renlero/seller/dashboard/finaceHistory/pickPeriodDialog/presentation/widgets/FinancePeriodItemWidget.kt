/*
 * Draws one selectable row of the period-picking dialog as a full-width clickable column, with the
 * item's label between two 16dp spacers. A click sends `PickPeriodAction.ItemClickedAction` with
 * this item through `onAction`, so the dialog's handler learns which period was chosen. The
 * preview at the end renders the row with a sample label inside the theme.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickPeriodAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Виджет элемента в списке диалога выбора периода из истории финансовых отчетов.
 * @param item модель элемента в списке диалога выбора периода
 * @param onAction dispatch функция документа [PickPeriodAction] от кликабельного элемента
 */
@Composable
fun FinancePeriodItemWidget(
    item: FinanceReportPeriodItem,
    onAction: (PickPeriodAction) -> Unit,
) {
    // The click lambda is remembered with `onAction` and `item` as keys, so recompositions reuse
    // one instance until either one changes, and the lambda always dispatches the current item.
    val onClick = remember(onAction, item) {
        {
            onAction.invoke(PickPeriodAction.ItemClickedAction(item))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {

        // The spacers above and below the text give the row its 16dp vertical padding, which is
        // part of the clickable area.
        columnSpacerHeight(16.dp)

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = item.label,
            style = OzonTheme.typography.bodyL
        )

        columnSpacerHeight(16.dp)
    }
}

/**
 * Preview only: a no-op `onAction` means clicks do nothing here.
 */
@Preview
@Composable
fun PickFinancePeriodDialogScreenPreview() {
    OzonTheme {
        FinancePeriodItemWidget(
            item = FinanceReportPeriodItem(
                periodId = 1L,
                label = "1-2 апреля",
            ),
            onAction = {}
        )
    }
}
