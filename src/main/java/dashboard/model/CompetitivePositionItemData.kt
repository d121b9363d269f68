/*
 * Holds competitive position data for a dashboard widget with loading and error flags; all
 * defaults give an idle, error-free state.
 */
package dashboard.model

import androidx.compose.runtime.Immutable

import competitive.position.CompetitivePositionVO

import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Инкапсуляция данных о конкурентной позиции для их визуализации в компоненте
 */
@Immutable
data class CompetitivePositionItemData(
    val competitivePosition: CompetitivePositionVO = CompetitivePositionVO(),
    val isLoading: Boolean = false,
    override val isError: Boolean = false,
) : DashboardWidgetItem {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    override val widgetType: WidgetType = WidgetType.COMPETITIVE_POSITION
}
