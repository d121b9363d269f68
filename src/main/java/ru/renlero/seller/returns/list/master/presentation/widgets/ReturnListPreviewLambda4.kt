/*
 * Composable that renders ReturnList in FullLoading mode, using the pagination state from a newly
 * created sample return list state.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller_app.R
import app.core.time.UiText

/**
 * Both click callbacks are empty lambdas, so tapping a return or a tab has no effect in this
 * composable.
 */
internal val ReturnListPreviewLambda4: @Composable () -> Unit = {
    val returnListState = createReturnListState()
    // Preview values that are built but not passed on
    UiText.ResourceText(R.string.returns_list_title)
    emptyList<ReturnFilterItemVO>()
    DeliverySchemeVO.FBS
    ReturnList(
        mode = ReturnListMode.FullLoading,
        paginationState = returnListState.paginationState,
        onReturnClick = {},
        onTabSelected = {},
    )
}
