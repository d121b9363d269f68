package dashboard.model

import androidx.compose.runtime.Immutable

import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

/**
 * Инкапсуляция данных FBO и FBS складов для их визуализации в компоненте
 *
 * @param summary данные о состоянии работы FBS
 * @param fbs модель, содержащая список FBS ассортиментов по конкретным критериям фильтрации
 * @param fbo модель, содержащая список FBO ассортиментов по конкретным критериям фильтрации
 */
@Immutable
internal data class WarehousesItemData(
    val summary: FbsSummaryViewData? = null,
    val fbs: WaterfallVO? = null,
    val fbo: WaterfallVO? = null,
    val isLoading: Boolean = false,
    override val isError: Boolean = false,
) : DashboardWidgetItem {

    /**
     * Computed from fbo at construction: FBO whenever fbo is present, otherwise FBS, even if fbs
     * is also null. Copies recompute it.
     */
    override val widgetType: WidgetType = when (fbo) {
        null -> WidgetType.FBS
        else -> WidgetType.FBO
    }
}
