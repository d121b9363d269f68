/*
 * Holds the state of the dashboard rating widget: a rating list, a loading flag and an error flag,
 * which default to an empty list and false.
 */
package ru.renlero.seller.dashboard.master.presentation.model

import dashboard.model.DashboardWidgetItem
import dashboard.model.ImmutableListWrapper
import dashboard.model.RatingVO
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Виджет мастера рейтинга
 */
data class RatingItemData(
    val ratings: ImmutableListWrapper<RatingVO> = ImmutableListWrapper(listOf()),
    val isLoading: Boolean = false,
    override val isError: Boolean = false
) : DashboardWidgetItem {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it.
     */
    override val widgetType: WidgetType = WidgetType.RATING

    enum class RatingItemState {
        ERROR,
        LOADING,
        READY
    }
}
