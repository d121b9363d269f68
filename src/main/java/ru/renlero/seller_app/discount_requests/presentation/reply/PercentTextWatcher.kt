/*
 * Turns edits of the percent field into a matching price and stores both as strings in the view
 * model's content. An empty or unparseable entry clears both, and nothing happens while content is
 * null.
 */
package ru.renlero.seller_app.discount_requests.presentation.reply

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.roundToLong

class PercentTextWatcher(private val model: DiscountRequestReplyViewModel) : TextWatcher {
	override fun afterTextChanged(s: Editable?) {
		val content = model.viewState.content ?: return
		val percent = s?.toString()?.toIntOrNull()
		// Derive the price from the entered discount percent
		val (localPercent, localPrice) = when (percent) {
			null -> "" to ""
			else -> {
				// For example, percent 20 and currentPrice 1000 give 0.8 * 1000 = 800; the result
				// is then clamped to 1..buyerPrice, so buyerPrice 700 yields 700.
				val priceInt = (((100.0f - percent) / 100) * content.currentPrice).roundToLong().coerceIn(
					1L, content.buyerPrice
				)
				percent.toString() to priceInt.toString()
			}
		}
		model.viewState = model.viewState.withContent(
			content = content.copy(
				percent = localPercent,
				price = localPrice
			)
		).build()
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
