/*
 * Composable that renders ReturnFilterWidget over statusTabs with a tab-selection callback that
 * does nothing.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val ReturnFilterWidgetPreviewLambda: @Composable () -> Unit = {
    ReturnFilterWidget(tabs = statusTabs, onTabSelected = ReturnFilterItemLambda)
}
