package dashboard.model

import androidx.compose.runtime.Immutable

import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Инкапсуляция данных FBO складов для их визуализации в компоненте
 *
 * @param waterfall модель, содержащая список ассортиментов по конкретным критериям филтрации
 */
@Immutable
data class FboWarehouseItemData(
    val waterfall: WaterfallVO? = null,
    val isLoading: Boolean = false,
    override val isError: Boolean = false,
) : DashboardWidgetItem {

    /**
     * Always FBO, even when waterfall is null; declared in the body, so excluded from equality.
     */
    override val widgetType: WidgetType = WidgetType.FBO
}
