/*
 * Holds a composable lambda that renders LabelPlaceholder with no arguments.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.runtime.Composable

object ReasonTextWidgetLambdas {
    val reasonTextLambda: @Composable () -> Unit = @Composable {
        LabelPlaceholder()
    }
}
