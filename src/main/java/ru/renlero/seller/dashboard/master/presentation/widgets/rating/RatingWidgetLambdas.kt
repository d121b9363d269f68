/*
 * Three composable lambdas show RatingWidget in different states, each with a click handler that
 * does nothing.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.seller.dashboard.master.presentation.ReportDashboardPreviewData
import util.wrapList

/**
 * Filled state: the preview rating items go through wrapList and are passed as dataState.
 */
internal val ratingWidgetLambda1: @Composable () -> Unit = {
    Column {
        RatingWidget(
            dataState = wrapList(ReportDashboardPreviewData.ratingItems),
            onItemClick = {}
        )
    }
}

/**
 * Empty state set by the emptyItems flag, with no dataState passed.
 */
internal val ratingWidgetLambda2: @Composable () -> Unit = {
    RatingWidget(
        emptyItems = true,
        onItemClick = {}
    )
}

/**
 * Loading state set by the isLoading flag.
 */
internal val ratingWidgetLambda3: @Composable () -> Unit = {
    RatingWidget(
        isLoading = true,
        onItemClick = {}
    )
}
