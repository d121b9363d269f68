/*
 * Binds a Price model to a PriceView. It maps the style type to a view type, builds the price
 * string with the fraction part styled and colored, sets the description and the paint colors,
 * then handles the left icon. When choosing the view type, item.type takes precedence over
 * item.styleType. The fraction's text appearance, however, checks only item.type.
 */
package ru.renlero.app.android.atoms.v3.holders.price

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.price.PriceView
import ru.renlero.app.android.atoms.data.price.Price
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

@Suppress("NAME_SHADOWING")
class PriceHolder : AtomV3<Price> {

    // No view is ever supplied, so construction always fails.
    constructor() : super(throw NullPointerException())

    override fun bind(item: Price) {
        super.bind(item)
        val view = view as PriceView

        // A fixed id is assigned only when the view has none, so an id set elsewhere is kept.
        if (view.id == View.NO_ID) view.id = R.id.priceAtom
        // For example, a null type with styleType SMALL gives SMALL, and both null gives MEDIUM.
        val priceType = when (item.type ?: item.styleType) {
            Price.StyleType.STYLE_TYPE_MEDIUM_LARGE -> PriceView.PriceViewType.MEDIUM_LARGE
            Price.StyleType.STYLE_TYPE_LARGE -> PriceView.PriceViewType.LARGE
            Price.StyleType.STYLE_TYPE_SMALL -> PriceView.PriceViewType.SMALL
            Price.StyleType.STYLE_TYPE_SMALL_MEDIUM -> PriceView.PriceViewType.SMALL_MEDIUM
            else -> PriceView.PriceViewType.MEDIUM
        }
        view.setPriceType(priceType)

        val priceDesc = item.priceDesc
        val priceColor = StyleParser.parsing(0, view.context, item.priceColor)
        // Only item.type is checked here. A price with a null type and styleType LARGE still gets
        // Caption.
        val priceStyleId: Int = when (item.type) {
            Price.StyleType.STYLE_TYPE_MEDIUM_LARGE, Price.StyleType.STYLE_TYPE_LARGE -> R.style.TextStyle_Body_M
            else -> R.style.TextStyle_Caption
        }
        val priceStyleSpan = TextAppearanceSpan(view.context, priceStyleId)

        // Whole and fraction are joined, and both spans cover only the fraction. For example,
        // whole "1 299" and fraction ",50" give "1 299,50" with spans from 5 to 8.
        val priceStr = if (item.priceFraction != null && item.priceWhole != null) {
            SpannableString(item.priceWhole.toString() + item.priceFraction).apply {
                setSpan(
                    priceStyleSpan,
                    item.priceWhole!!.length,
                    item.priceWhole!!.length + item.priceFraction!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(ForegroundColorSpan(priceColor), item.priceWhole!!.length, item.priceWhole!!.length + item.priceFraction!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            // Without both parts, only the whole is shown: a lone fraction is dropped, and a
            // missing whole yields an empty string.
            SpannableString(item.priceWhole?.toString() ?: "")
        }

        view.priceStr = priceStr
        // The whole part takes its color from this paint, while the fraction gets the same color
        // from its span.
        view.priceStrPaint.color = priceColor
        view.priceDescStr = priceDesc?.toString()
        view.priceDescPaint.color = StyleParser.parsing(0, view.context, item.priceDescColor)
        // The icon color falls back to the price color when no icon color is given.
        view.iconPaint.color = StyleParser.parsing(0, view.context, item.iconColor ?: item.priceColor)

        // Without an icon, the size and drawable are cleared and layout is requested, so the view
        // is measured without them.
        if (item.icon == null) {
            view.priceIconLeftSize = 0
            view.priceIconLeft = null
            view.requestLayout()
        } else {
            // Icon sizes cannot be resolved for any style type.
            when (item.type ?: item.styleType) {
                Price.StyleType.STYLE_TYPE_MEDIUM_LARGE, Price.StyleType.STYLE_TYPE_LARGE -> throw NullPointerException()
                else -> throw NullPointerException()
            }
        }
    }
}
