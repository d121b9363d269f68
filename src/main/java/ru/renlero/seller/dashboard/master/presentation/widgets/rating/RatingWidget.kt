/*
 * Renders the dashboard ratings card by drawing each RatingVO entry inside the shared
 * DashboardWidget frame and passing the loading and error flags on to that frame. Every tap
 * becomes a DashboardEvent sent through the single onAction callback. The previews show the
 * default, loading and error states with a no-op callback.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dashboard.model.ImmutableListWrapper
import dashboard.model.RatingVO
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.widgets.DashboardWidget
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Every parameter except onAction has a default, so the empty list with both flags false yields a
 * frame holding an empty rounded column.
 */
@Composable
fun RatingWidget(
    data: ImmutableListWrapper<RatingVO> = ImmutableListWrapper(emptyList()),
    isLoading: Boolean = false,
    isError: Boolean = false,
    onAction: (DashboardEvent) -> Unit
) {
    // The refresh event is tagged WidgetType.RATING so the handler can tell which widget to
    // reload. The height stays fixed at 440 dp whatever the number of items.
    DashboardWidget(
        title = stringResource(R.string.dashboard_ratings_title),
        height = 440.dp,
        isLoading = isLoading,
        isError = isError,
        onRefreshWidget = {
            onAction(DashboardEvent.OnWidgetRefreshClick(WidgetType.RATING))
        }
    ) {
        // Background and clip use the same 8 dp rounded shape, so the items are cut to the visible
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(OzonTheme.colors.ozBgSecondary, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
        ) {
            // With three items, item 0 gets top 16 and bottom 24, item 1 gets top 0 and bottom 24,
            // and item 2 gets top 0 and bottom 16. A single item gets 16 on both sides. The
            // details click carries no item.
            data.data.forEachIndexed { index, it ->
                RatingItem(
                    item = it,
                    onClick = {
                        onAction(DashboardEvent.OnRatingInfoClick(it))
                    },
                    onDetailsClick = {
                        onAction(DashboardEvent.OnSettingsOpened)
                    },
                    modifier = Modifier
                        .testTag("ratings_widget")
                        // extra space above the first item and below the last one
                        .padding(
                            start = 16.dp,
                            top = if (index == 0) 16.dp else 0.dp,
                            end = 16.dp,
                            bottom = if (index == data.data.lastIndex) 16.dp else 24.dp
                        )
                )
            }
        }
    }
}

@Preview
@Composable
private fun RatingWidgetPreview() {
    OzonTheme {
        RatingWidget(onAction = {})
    }
}

@Preview
@Composable
private fun RatingWidgetLoadingPreview() {
    OzonTheme {
        RatingWidget(isLoading = true, onAction = {})
    }
}

@Preview
@Composable
private fun RatingWidgetErrorPreview() {
    OzonTheme {
        RatingWidget(isError = true, onAction = {})
    }
}
