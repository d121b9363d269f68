package dashboard.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R

/**
 * Инкапсуляция данных финансовых отчетов их визуализации в компоненте
 *
 * @param financeReport показатели финансового отчета для визуализации
 * @param isLoading статуст ожидания получения данных
 * @param errorState состояние ошибки, если возникла проблема при запросе данных
 * @param isError Возвращает информацию о наличии ошибки в данных, отображаемых виджетом
 */
@Immutable
internal data class FinanceReportItemData(
    val financeReport: FinanceReportHistoryData? = null,
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
    override val isError: Boolean = false,
) : DashboardWidgetItem {

    /**
     * Set independently of errorState and isError.
     */
    override val widgetType: WidgetType = WidgetType.FINANCE_REPORT

    /**
     * descriptionResId has no default and may be null, so every ErrorState must pass it;
     * titleResId falls back to the no-finance error string.
     */
    data class ErrorState constructor(
        @StringRes val titleResId: Int = R.string.error_request_failed_no_finance_title,
        @StringRes val descriptionResId: Int?,
    )
}
