package dashboard.model

import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Интерфейс, предоставляющий общую информацию обо всех виджетах дашборда
 */
interface DashboardWidgetItem {

    /**
     * Возвращает тип виджета, к которому он относится
     */
    val widgetType: WidgetType

    /**
     * Возвращает информацию о наличии ошибки в данных, отображаемых виджетом
     */
    val isError: Boolean
}
