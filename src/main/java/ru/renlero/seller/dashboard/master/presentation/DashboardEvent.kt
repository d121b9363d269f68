/*
 * Declares every user and screen event the dashboard view model receives, as one sealed hierarchy.
 * Payload-free actions are singleton objects, while actions that carry a page, banner, bar, link
 * or text are data classes, so two events with equal fields compare equal.
 */
package ru.renlero.seller.dashboard.master.presentation

import dashboard.model.PromoBannerVO
import dashboard.model.RatingVO
import links.CustomizableUrl
import ru.renlero.seller.dashboard.master.presentation.view.BarItem
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Sealed, so a when expression over events must name each subclass, and adding one forces every
 * such when to handle it.
 */
sealed class DashboardEvent {

    object OnSettingsOpened : DashboardEvent()

    object OnDismissRequested : DashboardEvent()

    object OnRefreshRequested : DashboardEvent()

    object OnRetryClicked : DashboardEvent()

    data class OnBannersCarouselChangePage(
        val page: Int
    ) : DashboardEvent()

    data class OnBannersCarouselLoadPage(
        val banner: PromoBannerVO
    ) : DashboardEvent()

    data class OnChartBarSelected(val selectedBarItem: BarItem) : DashboardEvent()

    data class OnChartHintClicked(
        val title: String,
        val info: String
    ) : DashboardEvent()

    object OnFinanceReportClicked : DashboardEvent()

    data class OnBannerClicked(
        val item: PromoBannerVO
    ) : DashboardEvent()

    object OnCompetitivePositionOpened : DashboardEvent()

    data class OnRatingInfoClick(val rating: RatingVO) : DashboardEvent()

    data class OnFinanceReportInfoClicked(
        val title: String,
        val info: String
    ) : DashboardEvent()

    data class OnCompetitivePositionInfoClicked(
        val title: String,
        val info: String
    ) : DashboardEvent()

    /**
     * Identifies the banner by its id string rather than the whole PromoBannerVO, unlike
     * OnBannerClicked and OnBannerShown.
     */
    data class OnCloseBannerClicked(
        val bannerId: String
    ) : DashboardEvent()

    /**
     * Names the widget by its WidgetType, so one event type covers the refresh of any widget.
     */
    data class OnWidgetRefreshClick(
        val widget: WidgetType
    ) : DashboardEvent()

    data class OnLearningWidgetBannerClicked(
        val link: CustomizableUrl
    ) : DashboardEvent()

    object OnLearningWidgetRetry : DashboardEvent()

    object OnNotificationDismissed : DashboardEvent()

    object OnChartUnitClicked : DashboardEvent()

    object OnWidgetsEditClicked : DashboardEvent()

    object OnCompetitivePositionCategoryClicked : DashboardEvent()

    object OnPromoBannersRetryClicked : DashboardEvent()

    object OnFinishRegistrationClicked : DashboardEvent()

    object OnAccountStatusClicked : DashboardEvent()

    data class OnBannerShown(val banner: PromoBannerVO) : DashboardEvent()

    data class OnLinkClicked(val url: String) : DashboardEvent()

    /**
     * A button of the finance report widget.
     */
    data class FinanceReportEvent(val action: Action) : DashboardEvent() {
        // Separates the two finance report buttons within one event class, so handlers branch on
        // the action instead of on separate subclasses.
        enum class Action {
            OPEN_REPORT_HISTORY,
            NEW_REPORT,
        }
    }
}
