/*
 * Calls the chart view's action listener as it is set at the time of the call.
 */
package ru.renlero.seller.dashboard.master.presentation.view

internal class ChartActionListener(private val chartView: ChartView) : () -> Unit {
	override fun invoke() = chartView.onActionListener?.invoke() ?: Unit
}
