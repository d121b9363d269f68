package ru.renlero.android.uikit.view.atoms.rating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.roundToInt

/**
 * The rating atom's view: five stars, as many filled as the rating rounds to (0 to 5), followed by
 * the count when there is one.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var rating = 0f
    private var count: String? = null

    fun setRating(rating: Float) {
        this.rating = rating
        showRating()
    }

    fun setCount(count: String?) {
        this.count = count
        showRating()
    }

    private fun showRating() {
        val filled = rating.roundToInt().coerceIn(0, STARS)
        val stars = "★".repeat(filled) + "☆".repeat(STARS - filled)
        text = if (count.isNullOrEmpty()) stars else "$stars $count"
    }

    private companion object {
        const val STARS = 5
    }
}
