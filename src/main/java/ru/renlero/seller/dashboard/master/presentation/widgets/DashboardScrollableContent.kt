/*
 * Lays out the seller dashboard as one vertically scrolling column driven entirely by a
 * DashboardViewState, with every user interaction passed upward through the single onAction
 * callback. DashboardScrollableContent picks either the learning widget or the chart for the top,
 * then stacks the info banners, the promo carousel and the typed widget list below it.
 * InfoBannersList and WidgetsList each render their wrapped list in order, keying every entry so
 * it keeps its remembered state when the list changes. Both skip composing anything when their
 * list is empty.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.dashboard.core.presentation.widgets.LearningWidget
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.DashboardViewState
import ru.renlero.seller.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller.dashboard.master.presentation.widgets.rating.RatingWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import dashboard.model.BannerItemData
import dashboard.model.CompetitivePositionItemData
import dashboard.model.DashboardWidgetItem
import dashboard.model.FboWarehouseItemData
import dashboard.model.FbsWarehouseItemData
import dashboard.model.FinanceReportItemData
import dashboard.model.ImmutableListWrapper

@Composable
fun DashboardScrollableContent(
    state: DashboardViewState,
    onAction: (DashboardEvent) -> Unit,
    pullRefreshState: SwipeRefreshState,
    isNewHitchTrackingEnabled: Boolean,
) {
    // One remembered scroll state is created here and handed with the swipe-refresh state to
    // hitchVerticalScroll, so the whole dashboard scrolls as one unit; the nested lists are plain
    // Columns, so every entry is composed at once rather than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("dashboard_scrollable_content")
            .hitchVerticalScroll(
                rememberScrollState(),
                swipeRefreshState = pullRefreshState,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The chart is shown only when the learning widget is off, so the two never appear
        // together at the top.
        if (state.isLearningWidget) {
            LearningWidget(onAction)
        } else {
            ChartWidget(
                // top padding only; the trailing mask marks start, end and bottom as defaults
                modifier = AppUtils.paddingSides(Modifier, 0f, 4f, 0f, 0f, 13),
                state = state.chart,
                onAction = onAction
            )
        }
        // Section order is fixed: banners, a 16 gap, the carousel, then the widgets; the 16 gap is
        // added even when the banner list is empty.
        InfoBannersList(banners = state.banners, onAction = onAction)
        columnSpacerHeight(16)
        BannersCarouselWidget(
            promoBannersState = state.promoBannersState,
            selectedBanner = state.currentBannerPageItem,
            onAction = onAction
        )
        WidgetsList(widgets = state.widgets, onAction = onAction)
    }
}

@Composable
fun InfoBannersList(
    banners: ImmutableListWrapper<BannerItemData>,
    onAction: (DashboardEvent) -> Unit,
) {
    // An empty banner list emits nothing at all, so its own leading 16 gap disappears with it.
    if (banners.data.isNotEmpty()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            columnSpacerHeight(16)
            // Each banner is keyed by the item value itself, so an unchanged item keeps its
            // composition when others are added or removed around it.
            banners.data.forEach { item ->
                key(item) {
                    // The gap sits inside the keyed group and moves with its banner; the first
                    // banner therefore gets 16 + 12 = 28 of space above it, and later ones get 12.
                    columnSpacerHeight(12)
                    BannerWidget(
                        item.id,
                        item.title,
                        item.message.text,
                        item.severity,
                        onAction,
                    )
                }
            }
        }
    }
}

@Composable
fun WidgetsList(
    widgets: ImmutableListWrapper<out DashboardWidgetItem>,
    onAction: (DashboardEvent) -> Unit
) {
    // Returning early leaves no empty Column and no gaps when there are no widgets.
    if (widgets.data.isEmpty()) return
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        widgets.data.forEach { widget ->
            columnSpacerHeight(16)
            // Keying by widgetType lets each widget keep its remembered state when the list is
            // reordered or a widget is inserted before it.
            key(widget.widgetType) {
                // This when has no else branch, so a widget of any other subtype draws nothing,
                // though the 16 gap above it is still added.
                when (widget) {
                    is FinanceReportItemData -> FinanceReportWidget(
                        report = widget.financeReport,
                        isLoading = widget.isLoading,
                        isError = widget.isError,
                        errorState = widget.errorState,
                        onAction = onAction
                    )
                    is FbsWarehouseItemData -> FbsWarehouseWidget(
                        waterfall = widget.waterfall,
                        summary = widget.summary,
                        isLoading = widget.isLoading,
                        isError = widget.isError,
                        onAction = onAction
                    )
                    is FboWarehouseItemData -> FboWarehouseWidget(
                        waterfall = widget.waterfall,
                        isLoading = widget.isLoading,
                        isError = widget.isError,
                        onAction = onAction
                    )
                    is CompetitivePositionItemData -> CompetitivePositionWidget(
                        competitivePosition = widget.competitivePosition,
                        isLoading = widget.isLoading,
                        isEmpty = widget.isError,
                        onAction = onAction,
                    )
                    is RatingItemData -> RatingWidget(
                        data = widget.ratings,
                        isLoading = widget.isLoading,
                        isError = widget.isError,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DashboardFragmentScreenPreview() {
    OzonTheme {
    }
}
