/*
 * Reports a close click for the banner identified by the key given at construction; the clicked
 * view itself is never used.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import android.view.View
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent

class StringClickListener(
    private val key: String,
    private val callback: (DashboardEvent) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(DashboardEvent.OnCloseBannerClicked(key))
    }
}
