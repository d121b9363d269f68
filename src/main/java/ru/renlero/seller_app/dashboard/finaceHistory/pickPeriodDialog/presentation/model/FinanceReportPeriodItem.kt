/*
 * One option of a single-choice period picker, holding a numeric period beside its label and
 * always starting unselected.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.presentation.model

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.PickItem

class FinanceReportPeriodItem(
    val period: Long,
    label: String,
) : PickItem(
    type = R.id.fast_adapter_pick_item,
    layoutRes = R.layout.pick_item,
    label = label,
    isMultiSelect = false,
    isSelected = false,
)
