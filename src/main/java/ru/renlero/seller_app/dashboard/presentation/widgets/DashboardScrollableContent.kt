/*
 * Builds the dashboard's single scrolling column: a chart, then optional info banners, a banner
 * carousel, and a list of widgets picked by the runtime type of each WidgetData entry.
 * DashboardScrollableContent hands the same onAction callback to every child, so user actions from
 * all sections reach one handler. The scroll state, swipe-refresh state and refresh flag are all
 * given to hitchScroll on the outer Column, which ties scrolling to the pull-to-refresh container.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchScroll
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.DashboardContentParams
import ru.renlero.seller_app.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller_app.dashboard.master.presentation.widgets.FinanceReportWidget
import ru.renlero.seller_app.dashboard.master.presentation.widgets.QualityIndicesWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer
import widgetdata.BannerData
import widgetdata.CompetitivePositionData
import widgetdata.FboWarehouseData
import widgetdata.FbsWarehouseData
import widgetdata.FinanceReportData
import widgetdata.QualityIndicesData
import widgetdata.WidgetData

@Composable
fun DashboardScrollableContent(
    state: DashboardContentParams,
    onAction: (DashboardAction) -> Unit,
    swipeRefreshState: SwipeRefreshState,
    isRefreshing: Boolean
) {
    // The test tag gives UI tests a fixed handle on the column, and rememberScrollState keeps the
    // scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("dashboard_scrollable_content")
            .hitchScroll(rememberScrollState(), swipeRefreshState, isRefreshing, 14)
    ) {

        ChartWidget(
            modifier = Modifier.padding(top = 4.dp),
            chartState = state.chart,
            onAction = onAction
        )

        // Sections are stacked in a fixed order: chart, info banners, carousel, widgets.
        InfoBannersList(banners = state.infoBanners, onAction = onAction)

        VerticalSpacer(16)
        BannersCarouselWidget(banners = state.carouselBanners, onAction = onAction)

        WidgetsList(widgets = state.widgets, onAction = onAction)
    }
}

@Composable
fun InfoBannersList(banners: List<BannerData>, onAction: (DashboardAction) -> Unit) {
    // An empty list emits nothing, not even its leading 16dp spacer, so no blank gap is left above
    // the carousel.
    if (banners.isNotEmpty()) {
        Column {
            VerticalSpacer(16)
            // key(bannerData) ties each banner's composition to its data value, so when the list
            // is reordered, any state inside a banner follows that banner and not its position.
            banners.forEach { bannerData ->
                key(bannerData) {
                    // Each banner gets 12dp above it, so the first one sits 16 + 12 = 28dp below
                    // the chart.
                    VerticalSpacer(12)
                    BannerWidget(
                        title = bannerData.title,
                        description = bannerData.description,
                        image = bannerData.image.resolve(),
                        deeplink = bannerData.deeplink,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

@Composable
fun WidgetsList(widgets: List<WidgetData>, onAction: (DashboardAction) -> Unit) {
    if (widgets.isNotEmpty()) {
        Column {
            // Every entry is preceded by a 16dp spacer, so n widgets add n × 16dp of spacing.
            widgets.forEach { item ->
                VerticalSpacer(16)

                // The spacer is emitted before this dispatch, so an entry that reaches the empty
                // else branch still leaves a 16dp gap.
                when (item) {
                    is FinanceReportData -> {
                        FinanceReportWidget(
                            title = item.title, items = item.items, isLoading = item.loading, deeplink = item.deeplink, onAction = onAction
                        )
                    }

                    is QualityIndicesData -> {
                        QualityIndicesWidget(
                            title = item.title, items = item.items, isLoading = item.loading, onAction = onAction
                        )
                    }

                    is FbsWarehouseData -> {
                        // Only the FBS warehouse widget receives an error value, and neither
                        // warehouse widget gets onAction.
                        FbsWarehouseWidget(
                            title = item.title, items = item.items, error = item.error, isLoading = item.loading
                        )
                    }

                    is FboWarehouseData -> {
                        FboWarehouseWidget(
                            title = item.title, items = item.items, isLoading = item.loading
                        )
                    }

                    is CompetitivePositionData -> {
                        CompetitivePositionWidget(
                            title = item.title, items = item.items, isLoading = item.loading, onAction = onAction
                        )
                    }

                    is RatingItemData -> {
                        // Rating data carries two separate flags: isLoading feeds titleLoading,
                        // while loading feeds the widget's own isLoading.
                        RatingWidget(
                            ratingItems = item.ratings, titleLoading = item.isLoading, isLoading = item.loading, onAction = onAction
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Preview
@Composable
private fun DashboardFragmentScreenPreview() {
    OzonTheme {
        // The preview renders default DashboardContentParams with a no-op action handler and
        // refreshing switched off.
        DashboardScrollableContent(
            state = DashboardContentParams(),
            onAction = {},
            swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false),
            isRefreshing = false
        )
    }
}
