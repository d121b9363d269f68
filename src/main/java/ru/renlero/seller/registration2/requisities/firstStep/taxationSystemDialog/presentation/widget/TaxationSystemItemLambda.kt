/*
 * Compose preview rendering two TaxationSystemItem rows in a Column, NPD with true and USN with
 * false, each with an empty click lambda, so both flag states appear together.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem

@Composable
@Preview
fun TaxationSystemItemLambda() {
    Column {
        TaxationSystemItem(
            TaxationSystem.NALOG_SYS_NPD,
            true,
            { }
        )
        TaxationSystemItem(
            TaxationSystem.NALOG_SYS_USN,
            false,
            { }
        )
    }
}
