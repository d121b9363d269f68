/*
 * Passes a clicked bar to chartView's onBarClick, read at call time, so a later assignment is
 * used; null means no action.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import kotlin.jvm.internal.Lambda

internal class ChartViewOnBarClick(private val chartView: ChartView) :
    Lambda<Unit>(1), Function1<
    BarItem,
    Unit
> {
  public override fun invoke(item: BarItem): Unit =
      chartView.onBarClick?.invoke(item) ?: Unit
}
