/*
 * Turns edits of the price field into a discount percent and stores both as strings in the view
 * model's content. Empty or unparseable input clears both, and nothing happens while content is
 * null.
 */
package ru.renlero.seller_app.discount_requests.presentation.reply

import android.text.Editable
import android.text.TextWatcher

class PriceTextWatcher(private val model: DiscountRequestReplyViewModel) : TextWatcher {
	override fun afterTextChanged(s: Editable?) {
		val content = model.viewState.content ?: return
		val price = s?.toString()?.toLongOrNull()
		// Derive the discount percent from the entered price
		val (localPrice, localPercent) = when (price) {
			null -> "" to ""
			else -> price.toString() to ((((content.currentPrice - price).toFloat() / content.currentPrice) * 100).toInt().coerceIn(1, 100).toString())
		}
		model.viewState = model.viewState.withContent(
			content = content.copy(
				price = localPrice,
				percent = localPercent
			)
		).build()
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
