package ru.renlero.seller.dashboard.master.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.disclaimer.DisclaimerState
import dashboard.model.BannerItemData
import dashboard.model.DashboardWidgetItem
import dashboard.model.ImmutableListWrapper
import dashboard.model.PromoBannerVO
import dashboard.model.ViewState
import ru.renlero.seller.dashboard.master.presentation.view.ChartView

/**
 * copy() is shallow, so every derived state shares the same sideEffects list.
 */
public data class DashboardViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isActivateAccountDummyScreenEnabled: Boolean = false,

    // widget part
    val widgets: ImmutableListWrapper<DashboardWidgetItem> = ImmutableListWrapper(listOf()),
    val isChartReady: Boolean = false,
    val isBannersReady: Boolean = false,
    val isPromoBannersReady: Boolean = false,
    val isWidgetsReady: Boolean = false,
    val financeReportWidget: DashboardWidgetItem? = null,
    val competitivePositionWidget: DashboardWidgetItem? = null,
    val ratingWidget: DashboardWidgetItem? = null,
    val fbsWidget: DashboardWidgetItem? = null,
    val fboWidget: DashboardWidgetItem? = null,
    val isLearningWidget: Boolean = false,

    val banners: ImmutableListWrapper<BannerItemData> = ImmutableListWrapper(emptyList()),
    val isBannersError: Boolean = false,
    val currentBannerPageItem: PromoBannerVO? = null,
    val isSummerSaleActive: Boolean = false,

    val chart: ChartView.ViewState = ChartView.ViewState.Loading,
    val refreshBannerItem: PromoBannerVO? = null,
    val promoBannersState: ViewState<List<PromoBannerVO>> = ViewState.ContentState(emptyList()),
    val sideEffects: SnapshotStateList<DisclaimerState> = SnapshotStateList(),
    val isNewHitchTrackingEnabled: Boolean = false,
) {
    /**
     * Отмечаем, что виджеты необходимо заменить на не заглушки
     */
    fun withWidgetsReady() : DashboardViewState = copy(isWidgetsReady = true)

    /**
     * Отмечаем, что данные для блока проммо баннера получены
     */
    fun withPromoBannersReady() : DashboardViewState = copy(isPromoBannersReady = true)

    /**
     * Отмечаем, что данные для данного виджета получены:
     * заменяем виджет того же типа в списке виджетов или добавляем его в конец списка,
     * сбрасывая признаки загрузки и обновления
     */
    fun withWidget(widget: DashboardWidgetItem): DashboardViewState {
        // Work on a new list so that the current state and its widgets stay unchanged.
        val mutableList = widgets.data.toMutableList()
        // Only the first widget of the same type is replaced, so any later duplicates of that type
        // stay in the list; a type not found yet yields -1.
        val widgetIndex = mutableList.indexOfFirst { it.widgetType == widget.widgetType }
        if (widgetIndex != -1) {
            mutableList[widgetIndex] = widget
        } else {
            // A new type goes to the end, so new types appear in arrival order while replaced
            // widgets keep their place.
            mutableList.add(widget)
        }
        // Any single widget arriving clears both loading and refreshing, even if other widgets are
        // still pending.
        return copy(
            isLoading = false,
            isRefreshing = false,
            widgets = ImmutableListWrapper(mutableList),
        )
    }

    /**
     * Отметим, что получили данные для блока баннеров
     */
    fun markBannersReady() = copy(isBannersReady = true)

    /**
     * Отмечаем, что данные для графика получены
     */
    fun withChartReady() = copy(isChartReady = true)

    /**
     * Меняем признак виджета обучения
     */
    fun withLearningWidget(state: Boolean) = copy(isLearningWidget = state)
}
