package ru.renlero.android.cell.label

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

/**
 * The kit's title-and-subtitle cell: the title line ([mainView]) over the subtitle line ([addonView]), each a
 * text with an optional icon at its start or end. A line whose tags are supported reads its text as HTML.
 */
class TitleSubtitleCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** One line of the cell: its text and an icon beside it. */
    class Label(context: Context) : AppCompatTextView(context) {
        private var iconColor: Int? = null
        private var iconAlpha: Float = 1.0f

        /** Shows [iconRes] on [side], tinted with the colour resource [tint], else with the line's icon colour. */
        fun setIcon(@DrawableRes iconRes: Int, @ColorRes tint: Int?, side: AddonSide) {
            val icon = AppCompatResources.getDrawable(context, iconRes)?.mutate() ?: return
            (tint?.let { ContextCompat.getColor(context, it) } ?: iconColor)?.let { DrawableCompat.setTint(icon, it) }
            icon.alpha = (iconAlpha * 255).roundToInt()
            when (side) {
                AddonSide.START -> setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                AddonSide.END -> setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
            }
        }

        /** The colour and opacity of the line's icon, for an icon set without its own tint. */
        fun setIconColor(color: Int, alpha: Float) {
            iconColor = color
            iconAlpha = alpha
        }
    }

    val mainView: Label = Label(context)
    val addonView: Label = Label(context)

    var isTitleTagSupported: Boolean = false
    var isSubtitleTagSupported: Boolean = false

    var titleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            mainView.ellipsize = value.truncateAt()
        }

    var subtitleTruncatingMode: CommonAtomLabel.TruncatingMode? = null
        set(value) {
            field = value
            addonView.ellipsize = value.truncateAt()
        }

    init {
        orientation = VERTICAL
        addView(mainView)
        addView(addonView)
        addonView.isVisible = false
    }

    fun setTitleText(text: CharSequence?) {
        mainView.text = text.withTags(isTitleTagSupported)
    }

    /** A subtitle without text hides its line. */
    fun setSubtitleText(text: CharSequence?) {
        addonView.text = text.withTags(isSubtitleTagSupported)
        addonView.isVisible = !text.isNullOrEmpty()
    }

    fun setTitleNumberOfLines(lines: Int) {
        mainView.maxLines = lines
    }

    fun setSubtitleNumberOfLines(lines: Int) {
        addonView.maxLines = lines
    }

    fun setTitleIcon(color: Int, alpha: Float) {
        mainView.setIconColor(color, alpha)
    }

    fun setSubtitleIcon(color: Int, alpha: Float) {
        addonView.setIconColor(color, alpha)
    }

    private fun CharSequence?.withTags(supported: Boolean): CharSequence? =
        if (supported && this != null) HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_COMPACT) else this

    private fun CommonAtomLabel.TruncatingMode?.truncateAt(): TextUtils.TruncateAt? = when (this) {
        CommonAtomLabel.TruncatingMode.START -> TextUtils.TruncateAt.START
        CommonAtomLabel.TruncatingMode.MIDDLE -> TextUtils.TruncateAt.MIDDLE
        CommonAtomLabel.TruncatingMode.END -> TextUtils.TruncateAt.END
        null -> null
    }
}
