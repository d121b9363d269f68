/*
 * Shows seller rating entries in Compose by hosting a classic RatingsView inside AndroidView. Item
 * and button clicks in its list become DashboardAction values passed to onAction. On each update,
 * the loading and error flags choose what the container shows. In the ready state, the ratings are
 * wrapped as RatingItem entries and merged into the list adapter through a diff. A preview renders
 * one sample entry.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import decoration.DividerDecoration
import diff.DiffHelper
import rating.WidgetData
import ru.renlero.seller.common.webview.presentation.fastAdapter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller_app.dashboard.master.presentation.model.RatingTypeVO
import ru.renlero.seller_app.dashboard.master.presentation.view.ButtonClickHook
import ru.renlero.seller_app.dashboard.master.presentation.view.ItemClickHook
import ru.renlero.seller_app.dashboard.master.presentation.view.RatingItem
import ru.renlero.seller_app.dashboard.master.presentation.view.RatingsView
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun RatingWidget(
    ratings: List<WidgetData> = emptyList(),
    isLoading: Boolean = false,
    isError: Boolean = false,
    onAction: (DashboardAction) -> Unit
) {
    // The factory builds the view once, with its click hooks and divider, and update runs again
    // whenever the composable recomposes with new arguments.
    AndroidView(
        factory = {
            RatingsView(it).apply {
                // These hooks are registered only once, when the view is created, so they keep
                // calling the onAction lambda that was passed at that moment.
                binding.ratingList.fastAdapter().addEventHook(
                    ItemClickHook(
                        block = { item ->
                            onAction(
                                DashboardAction.ItemClicked(
                                    item
                                )
                            )
                        }
                    )
                )
                binding.ratingList.fastAdapter()
                    .addEventHook(ButtonClickHook(block = { onAction(DashboardAction.ButtonClicked) }))
                binding.ratingList.addItemDecoration(
                    DividerDecoration(
                        R.drawable.shape_divider_ratings,
                        2
                    )
                )
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .testTag("ratings_widget"),
        update = { view ->
            val state = when {
                // Loading is checked first, so it wins when both flags are set: isLoading=true
                // with isError=true still shows the loading view.
                isLoading -> RatingItemData.RatingItemState.LOADING
                isError -> RatingItemData.RatingItemState.ERROR
                else -> RatingItemData.RatingItemState.READY
            }
            when (state) {
                RatingItemData.RatingItemState.READY -> {
                    val itemAdapter = view.binding.ratingList.fastAdapter().itemAdapter
                    val ratingItems = ratings.map(::RatingItem)
                    // The difference between the adapter's current items and the new list is
                    // computed, then applied to the adapter through the callback adapter, instead
                    // of resetting the list.
                    val diffResult = DiffHelper.calculateDiff(itemAdapter, ratingItems)
                    diffResult.dispatchUpdatesTo(DiffHelper.DiffCallbackAdapter(itemAdapter))
                    // The content is shown only after the list holds the new items.
                    view.binding.ratingPositionContainer.showContent()
                }

                // The error and loading branches leave the adapter's items as they are and only
                // switch what the container displays.
                RatingItemData.RatingItemState.ERROR -> {
                    view.binding.ratingPositionContainer.showRequestFailed()
                }

                RatingItemData.RatingItemState.LOADING -> {
                    view.binding.ratingPositionContainer.showLoading()
                }
            }
        }
    )
}

@Preview
@Composable
fun RatingWidgetPreview() {
    OzonTheme {
        Column {
            // isLoading and isError keep their false defaults, so the preview takes the ready
            // branch with a single item.
            RatingWidget(
                ratings = listOf(
                    WidgetData(
                        "rating",
                        RatingTypeVO.DELIVERY_DELAY,
                        "2",
                        null,
                        null,
                        "",
                        "",
                        "",
                    )
                ),
                onAction = {}
            )
        }
    }
}
