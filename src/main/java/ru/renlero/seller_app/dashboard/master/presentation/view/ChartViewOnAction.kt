/*
 * Forwards a call to chartView's onAction, read at call time; when it is null, nothing happens.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import kotlin.jvm.internal.Lambda

internal class ChartViewOnAction(private val chartView: ChartView) :
    Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke(): Unit = chartView.onAction?.invoke() ?: Unit
}
