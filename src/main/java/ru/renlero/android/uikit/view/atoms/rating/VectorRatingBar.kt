package ru.renlero.android.uikit.view.atoms.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A rating of one to [MAX] stars in a row: a tap on a star sets the rating to it; the listener hears
 * every change, and whether the user made it.
 */
class VectorRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChanged(value: Float, byUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null

    private var changingByUser = false

    var rating: Int = 0
        set(value) {
            field = value
            render()
            listener?.onRatingChanged(value.toFloat(), changingByUser)
        }

    init {
        orientation = HORIZONTAL
        repeat(MAX) { index ->
            addView(TextView(context).apply {
                contentDescription = "star_${index + 1}"
                textSize = 28f
                setOnClickListener { rateByUser(index + 1) }
            })
        }
        render()
    }

    fun setOnRatingBarChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun rateByUser(value: Int) {
        changingByUser = true
        try {
            rating = value
        } finally {
            changingByUser = false
        }
    }

    private fun render() {
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).text = if (index < rating) "\u2605" else "\u2606"
        }
    }

    companion object {
        const val MAX = 5
    }
}
