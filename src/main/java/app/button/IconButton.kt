/*
 * Tints and sizes the ImageView held by AbstractStateButton according to the button's state.
 * Assigning preset applies its settings and sizes the image to imageSize dp, centred in the frame.
 * onMeasure then fixes the whole view to a containerSize dp square. The three state hooks switch
 * between the three icon colors using SRC_IN, so the drawable keeps its shape but shows only the
 * chosen color.
 */
package app.button

import android.graphics.PorterDuff
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.selection.AddonHost
import buttonViews.AbstractStateButton
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.app.android.atoms.data.controls.button.IconButtonDTO

class IconButton : AbstractStateButton<ImageView?>(), AddonHost {

    var icon: Int? = null
        set(value) {
            field = value
            // A null icon only clears the field and leaves the image already shown unchanged.
            value?.let {
                mainView!!.setImageResource(it)
            }
        }

    var preset: IconButtonDTO.Preset? = null
        set(value) {
            // preset must be set before the first measure pass, because onMeasure reads it with
            // !!.
            field = value!!
            setSettings(value.settings)
            mainView?.layoutParams = FrameLayout.LayoutParams(
                AppUtils.dpToPx(value.imageSize),
                AppUtils.dpToPx(value.imageSize),
                Gravity.CENTER
            )
        }

    internal var iconColor: Int = 0
    internal var iconColorDisabled: Int = 0
    internal var iconColorActive: Int = 0

    override fun getMainView(): ImageView? {
        return null
    }

    override fun applyEnabledState() {
        mainView!!.apply {
            setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            alpha = 1f
        }
    }

    override fun applyPressedState() {
        mainView!!.apply {
            setColorFilter(iconColorActive, PorterDuff.Mode.SRC_IN)
            // Pressed swaps to the active color and also dims to 40% opacity; applyEnabledState
            // restores full opacity.
            alpha = 0.4f
        }
    }

    override fun applyDisabledState() {
        mainView!!.setColorFilter(iconColorDisabled, PorterDuff.Mode.SRC_IN)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size from super with a fixed square, so the parent's measure specs are
        // ignored.
        setMeasuredDimension(
            AppUtils.dpToPx(preset!!.containerSize),
            AppUtils.dpToPx(preset!!.containerSize),
        )
    }
}
