/*
 * Lays out a horizontal row, centred vertically, with the title-and-subtitle cell filling the
 * spare width and a disclosure icon at its end. Callers fill the text through mainView and show,
 * hide or tint the icon through the icon methods.
 */
package cells

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import ru.renlero.android.cell.label.TitleSubtitleCellView

/** The kit's disclosure cell: a title-and-subtitle cell ([mainView]) with a disclosure icon at its end. */
class DisclosureCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val mainView: TitleSubtitleCellView = TitleSubtitleCellView(context)
    private val disclosureIcon = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 gives mainView all the width the icon leaves, so the icon keeps
        // its natural size at the end.
        addView(mainView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(disclosureIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun hideDisclosureIcon() {
        disclosureIcon.isVisible = false
    }

    /** Shows [iconRes] as the disclosure icon; null hides it. */
    fun setDisclosureIcon(@DrawableRes iconRes: Int?) {
        // A null resource only hides the view, so the previous image stays set and returns if the
        // view is made visible again.
        if (iconRes == null) return hideDisclosureIcon()
        disclosureIcon.setImageResource(iconRes)
        disclosureIcon.isVisible = true
    }

    fun tintDisclosureIcon(color: Int, alpha: Float) {
        // The tint replaces the drawable's own colours, and alpha fades the whole icon view on top
        // of the colour's own alpha.
        ImageViewCompat.setImageTintList(disclosureIcon, ColorStateList.valueOf(color))
        disclosureIcon.alpha = alpha
    }
}
