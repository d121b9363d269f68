/*
 * Expandable pick-list row for a posting status filter. Its text is the filter's label resolved
 * through the Context, and statusFilter() returns that filter.
 */
package ru.renlero.seller_app.postings.presentation.model

import android.content.Context
import ru.renlero.seller_app.common.presentation.dialog.PickExpandableItem

class StatusFilterExpandableItem(private val statusFilter: PostingStatusFilter, context: Context) : PickExpandableItem(
    context.getString(statusFilter.getLabel())), StatusFilterHolder {

    override fun statusFilter(): PostingStatusFilter {
        return statusFilter
    }
}
