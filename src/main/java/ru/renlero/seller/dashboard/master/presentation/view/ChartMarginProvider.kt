/*
 * Reads the chart end padding dimension in pixels on every call and truncates it to Int.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.Context
import ru.renlero.seller_app.R

internal class ChartMarginProvider(private val context: Context) : () -> Int {
	override fun invoke(): Int = context.resources.getDimension(R.dimen.chart_end_padding).toInt()
}
