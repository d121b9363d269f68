package dashboard.model

import androidx.compose.runtime.Immutable

import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Инкапсуляция данных FBS складов для их визуализации в компоненте
 *
 * @param summary данные о состоянии работы FBS
 * @param waterfall модель, содержащая список ассортиментов по конкретным критериям филтрации
 */
@Immutable
internal data class FbsWarehouseItemData(
    val waterfall: WaterfallVO? = null,
    val summary: FbsSummaryViewData? = null,
    val isLoading: Boolean = false,
    override val isError: Boolean = false,
) : DashboardWidgetItem {

    /**
     * Always FBS whichever of waterfall and summary are null; declared in the body, so copy()
     * cannot change it.
     */
    override val widgetType: WidgetType = WidgetType.FBS
}
