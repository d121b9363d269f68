/*
 * A compound button whose size comes from a radio size, with an error flag that adds error states
 * to its drawable state while the button is enabled. enableError and clearError change the flag
 * and refresh the drawable state. onCreateDrawableState then rebuilds it with the checked or
 * unchecked error set. A companion helper puts a TouchDelegate on the parent, with a margin that
 * depends on the size.
 */
package listeners

import android.graphics.Rect
import android.util.SizeF
import android.view.TouchDelegate
import android.view.View
import android.widget.CompoundButton
import androidx.camera.camera2.internal.k_2
import app.function.Function2
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio
import ru.renlero.seller_app.R
import app.selection.AddonHost

class ErrorRadioButton protected constructor() : CompoundButton(null), AddonHost {

    @JvmField
    var radioSize: Radio.RadioSize? = null

    @JvmField
    var error: Boolean = false

    @JvmField
    var stateChangeListener: Function2<ErrorRadioButton, Boolean, Unit>? = null

    /**
     * A null radioSize falls back to SIZE_600, so sizing and touch margins always have a size to
     * work with.
     */
    private val definedSize: Radio.RadioSize get() = radioSize ?: Radio.RadioSize.SIZE_600

    private val size: SizeF
        get() = when(definedSize) {
            // Sizes are square: SIZE_500 gives 24 by 24 dp and SIZE_600 gives 32 by 32 dp,
            // converted to float pixels.
            Radio.RadioSize.SIZE_500 -> SizeF(AppUtils.dpToPxFloat(24), AppUtils.dpToPxFloat(24))
            Radio.RadioSize.SIZE_600 -> SizeF(AppUtils.dpToPxFloat(32), AppUtils.dpToPxFloat(32))
        }

    companion object {

        init {
            AppUtils.dpToPx(10)
            AppUtils.dpToPx(6)
        }

        // Widens the parent's touch area around the button's hit rect.
        @JvmStatic
        fun applyTouchDelegate(button: ErrorRadioButton, parent: View) {
            val rect = Rect()
            // getHitRect gives the button's bounds in the parent's coordinates, which is the frame
            // the parent's TouchDelegate checks touches against.
            button.getHitRect(rect)
            rect.apply {
                // The smaller size gets the wider margin, so both sizes reach the same touch area.
                // A 24 dp button plus 10 dp per side and a 32 dp button plus 6 dp per side are
                // both 44 by 44 dp.
                when(button.definedSize) {
                    Radio.RadioSize.SIZE_600 -> {
                        left -= AppUtils.dpToPx(6)
                        top -= AppUtils.dpToPx(6)
                        right += AppUtils.dpToPx(6)
                        bottom += AppUtils.dpToPx(6)
                    }
                    Radio.RadioSize.SIZE_500 -> {
                        left -=  AppUtils.dpToPx(10)
                        top -=  AppUtils.dpToPx(10)
                        right += AppUtils.dpToPx(10)
                        bottom += AppUtils.dpToPx(10)
                    }
                }
            }

            // A parent holds a single touchDelegate, so this replaces any delegate set on it
            // before.
            parent.touchDelegate = TouchDelegate(rect, button)
        }

        /**
         * Each error set has three entries, which is the value of EXTRA_STATE_COUNT.
         */
        @JvmField
        val checkedErrorStates = intArrayOf(
            R.attr.state_error,
            android.R.attr.state_enabled,
            android.R.attr.state_checked
        )

        @JvmField
        val uncheckedErrorStates = intArrayOf(
            R.attr.state_error,
            android.R.attr.state_enabled,
            -android.R.attr.state_checked
        )


        /**
         * This is the number of slots reserved in onCreateDrawableState. It must stay at least the
         * length of the error arrays merged there.
         */
        @JvmField
        val EXTRA_STATE_COUNT = 3
    }

    private fun setDefinedSize(value: Radio.RadioSize?) {
        if (radioSize == value) return
        radioSize = value
    }

    private fun setError(value: Boolean) {
        // Returning early on an unchanged flag avoids rebuilding the drawable state for nothing.
        if (error == value) return
        error = value
        // The refresh makes the view call onCreateDrawableState again, so the new flag reaches the
        // drawable.
        refreshDrawableState()
    }

    fun clearError() = setError(false)

    fun enableError() = setError(true)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray =
            super.onCreateDrawableState(extraSpace + EXTRA_STATE_COUNT)
        // Error states are added only while the button is enabled. A disabled button with the flag
        // set keeps its normal states.
        if (error && isEnabled) {
            when {
                isChecked -> mergeDrawableStates(drawableState, checkedErrorStates)
                else -> mergeDrawableStates(drawableState, uncheckedErrorStates)
            }
        }
        return drawableState
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // changed is true only when the bounds moved or resized, so the hit rect is captured again
        // only then.
        if (changed) {
            // Touch delegate is applied once the parent has been laid out.
            (parent as? View)?.post(k_2(this, 15, parent as View))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are ignored, so the size follows radioSize alone. For example, SIZE_500
        // measures 24 dp square in pixels.
        setMeasuredDimension(size.width.toInt(), size.height.toInt())
    }

    override fun performClick() = super.performClick()

    fun setOnStateChangeListener(listener: Function2<ErrorRadioButton, Boolean, Unit>?) {
        this.stateChangeListener = listener
    }

}
