/*
 * Holds composable lambdas as top-level values: previews of the content, loader and shimmer, plus
 * a shimmer body run inside a ColumnScope. The content preview builds a view state from
 * sampleInfo() and DailyBudgetVO.EMPTY in CONTENT state with a no-op action handler, so it renders
 * without a view model.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import budget.DailyBudgetVO
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetViewState
import ru.renlero.seller.evdaLia.info.presentation.sampleInfo
import ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common.SquareItemSkeleton
import ru.renlero.uikit.widgets.columnSpacerHeight
import skeleton.SkeletonShape

internal val editDailyBudgetContentPreview: @Composable () -> Unit = {
    EditDailyBudgetContent(
        state = EditDailyBudgetViewState(
            campaignInfo = sampleInfo(),
            dailyBudget = DailyBudgetVO.EMPTY,
            screenState = EditDailyBudgetViewState.ScreenState.CONTENT
        ),
        onAction = {}
    )
}

internal val editDailyBudgetLoaderPreview: @Composable () -> Unit = {
    EditDailyBudgetLoader()
}

internal val editDailyBudgetShimmerPreview: @Composable () -> Unit = {
    EditDailyBudgetShimmer()
}

/**
 * Ignores its Modifier argument; places a spacer of 21 and one SquareItemSkeleton padded 16.dp
 * horizontally, painted with the supplied brush.
 */
internal val editDailyBudgetShimmerContent: @Composable ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    columnSpacerHeight(21)
    SquareItemSkeleton(
        modifier = Modifier.padding(horizontal = 16.dp),
        brush,
        48,
        shape = SkeletonShape(6)
    )
}
