/*
 * Passes a clicked bar to the chart view's current bar click listener, and does nothing when none
 * is set.
 */
package ru.renlero.seller.dashboard.master.presentation.view

internal class ChartBarClickListener(val chartView: ChartView) : (BarItem) -> Unit {
	override fun invoke(barItem: BarItem) = chartView.onBarClickListener?.invoke(barItem) ?: Unit
}
