/*
 * Icon button built on an image view. It takes its drawable from XML attributes, shows a
 * placeholder in the layout editor and fits the image inside its bounds. Measurement forces a
 * fixed default size on any axis the parent does not pin exactly. setTint recolors the image
 * through a color filter.
 */
package ru.renlero.android.uikit.view.atoms.buttons.icons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.serialization.AppHelpers
import ru.renlero.seller_app.R
import app.selection.AddonHost

class SmallIconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), AddonHost {

    /**
     * Both defaults come from the same AppUtils.dpToPxFloat(32) result, truncated by toInt().
     */
    @JvmField
    val defaultWidth = AppUtils.dpToPxFloat(32).toInt()

    @JvmField
    val defaultHeight = AppUtils.dpToPxFloat(32).toInt()

    init {
        if (attrs != null) {
            // Indexes 0 and 1 below are positions in AppHelpers.imageAttrs, not attribute ids.
            // Reordering that array changes which drawable is read first.
            val array = context.obtainStyledAttributes(
                attrs,
                AppHelpers.imageAttrs
            )
            val src = array.getDrawable(0)
            val tint = array.getDrawable(1)
            // The first drawable attribute wins; the second is a fallback
            val imageSrc = src ?: tint
            if (imageSrc != null) {
                setImageDrawable(imageSrc)
            }
            // The TypedArray must be recycled after the last read and must not be touched after
            // this line.
            array.recycle()
        }
        // In the layout editor this placeholder replaces any drawable set from the attributes
        // above.
        if (isInEditMode) {
            setImageResource(R.drawable.ic_l_icon360)
        }
        // FIT_CENTER keeps the drawable's aspect ratio inside the forced measured size.
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    // Uses the default size unless an exact size is requested
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        // Example: wrap_content arrives as AT_MOST or UNSPECIFIED, so width becomes defaultWidth
        // even when the parent offers 500 px. An explicit 48 px arrives as EXACTLY and is kept.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            width = defaultWidth
        }
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != View.MeasureSpec.EXACTLY) {
            height = defaultHeight
        }
        // Both specs go to super as EXACTLY, so the drawable's intrinsic size never changes the
        // measured result.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY
            )
        )
    }

    fun setTint(@ColorInt color: Int) {
        // A later call replaces the earlier filter, and the filter covers the whole drawable.
        setColorFilter(color)
    }

}
