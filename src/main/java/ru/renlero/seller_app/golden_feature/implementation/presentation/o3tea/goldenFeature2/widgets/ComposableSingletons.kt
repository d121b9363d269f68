/*
 * Holds three fixed composable lambdas, each drawing PaginationList from a different preset state
 * in GoldenFeature2ViewStates with an empty action handler, so actions raised from these lists
 * change nothing.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.GoldenFeature2ViewStates

object ComposableSingletons {
    object PaginationListKt {
        /**
         * Each lambda is built once when the object initializes, so every caller reuses the same
         * instance.
         */
        val firstPaginationComposable: @Composable () -> Unit = { PaginationList(
            viewState = GoldenFeature2ViewStates.contentState,
            onAction = {}
        ) }
        val secondPaginationComposable: @Composable () -> Unit = { PaginationList(
            viewState = GoldenFeature2ViewStates.paginationErrorState,
            onAction = {}
        ) }
        val thirdPaginationComposable: @Composable () -> Unit = { PaginationList(
            viewState = GoldenFeature2ViewStates.contentLoadMoreState,
            onAction = {}
        ) }
    }
}
