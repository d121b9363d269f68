/*
 * Plain pick-list row for a posting status filter, titled with the filter's label string from the
 * Context and returning that filter through statusFilter().
 */
package ru.renlero.seller_app.postings.presentation.model

import android.content.Context
import ru.renlero.seller_app.common.presentation.dialog.PickItem

class StatusFilterItem(private val statusFilter: PostingStatusFilter, context: Context) : PickItem(
    context.getString(statusFilter.getLabel())), StatusFilterHolder {

    override fun statusFilter(): PostingStatusFilter {
        return statusFilter
    }
}
