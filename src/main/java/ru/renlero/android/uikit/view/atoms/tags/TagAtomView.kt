package ru.renlero.android.uikit.view.atoms.tags

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat

/**
 * The tag atom's view: an image, the text and, after it, the count (hidden without one), in a row
 * on the tag's background.
 */
class TagAtomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val tagImage: ImageView = ImageView(context)
    private val textView = TextView(context)
    private val countView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tagImage)
        addView(textView)
        addView(countView)
        countView.visibility = GONE
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setCount(count: String?) {
        countView.text = count
        countView.visibility = if (count.isNullOrEmpty()) GONE else VISIBLE
    }

    /** Tints the text, the count and the image; null keeps the current colours. */
    fun setTintColor(color: Int?) {
        if (color == null) return
        textView.setTextColor(color)
        countView.setTextColor(color)
        ImageViewCompat.setImageTintList(tagImage, ColorStateList.valueOf(color))
    }
}
