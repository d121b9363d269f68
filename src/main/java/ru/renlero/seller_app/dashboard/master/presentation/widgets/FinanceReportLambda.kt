/*
 * Holds a composable that shows FinanceReportWidget inside a Column, with a fixed date label and a
 * click handler that does nothing.
 */
package ru.renlero.seller_app.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import model.DateLabel

private val FinanceReportLambda: @Composable () -> Unit = {
    Column {
        FinanceReportWidget(
            DateLabel(
                date = 222,
                name = "22 января"
            ),
            onReportClick = {}
        )
    }
}
