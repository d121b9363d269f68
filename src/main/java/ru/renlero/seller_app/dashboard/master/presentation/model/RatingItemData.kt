/*
 * Widget data for the rating widget: the entries plus loading and error flags. The defaults give
 * an empty widget that is neither loading nor in error.
 */
package ru.renlero.seller_app.dashboard.master.presentation.model

import ru.renlero.seller_app.dashboard.settings.presentation.model.WidgetType
import widgets.RatingEntry
import widgets.WidgetData

public data class RatingItemData(
    public val ratings: List<RatingEntry> = emptyList(),
    public val isLoading: Boolean = false,
    public val isError: Boolean = false
) : WidgetData {
    public override val type: WidgetType = WidgetType.RATING

    /**
     * Reflects only isError; isLoading has no effect on it.
     */
    public override fun hasError(): Boolean = isError

    public enum class RatingItemState {
        ERROR,
        LOADING,
        READY
    }
}
