/*
 * A pick-list entry for a period filter that shows the filter's string resource, resolved through
 * the given context, and exposes the filter itself.
 */
package ru.renlero.seller_app.postings.presentation.model

import android.content.Context
import ru.renlero.seller_app.common.presentation.dialog.PickItem

class PeriodFilterItem(val periodFilter: PostingPeriodFilter, context: Context) :
    PickItem(context.getString(periodFilter.label))
