/*
 * A function object that reads the chart_end_padding dimension on each call and truncates it to
 * whole pixels, so 12.75 gives 12.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import android.content.Context
import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.R

internal class ChartViewNewChartMargin(private val context: Context) :
    Lambda<Int>(0), Function0<Int> {
  public override fun invoke(): Int = context.resources.getDimension(R.dimen.chart_end_padding).toInt()
}
