/*
 * Wraps a no-argument callback as a click listener; the clicked view is ignored.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.view.View

class UnitClickListener(
    private val listener: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener()
    }
}
