package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.model.DialogPickItem

/**
 * класс модели одного выбираемого элемента в списке диалога выбора периода из истории.
 * @param periodId идентификатор периода
 * @param label лейбл периода, который отобразится в виджете элемента списка
 */
class FinanceReportPeriodItem(
    val periodId: Long,
    val label: String,
) : DialogPickItem(
    R.id.fast_adapter_pick_item,
    R.layout.pick_item,
    label,
    false,
    false
)
