/*
 * A compound button with a fixed measured size that adds the checked and enabled states to its
 * drawable state. It holds an optional two-argument listener, which callers set through the field
 * or the setter.
 */
package listeners

import android.widget.CompoundButton
import app.function.Function2
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.selection.AddonHost

class CheckedStateButton protected constructor() : CompoundButton(null), AddonHost {

    @JvmField
    var stateChangeListener: Function2<CheckedStateButton, Boolean, Unit>? = null

    companion object {
        @JvmField
        val checkedStates = intArrayOf(
            android.R.attr.state_checked
        )
        @JvmField
        val enabledStates = intArrayOf(
            android.R.attr.state_enabled
        )
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved because up to two one-entry arrays, checkedStates and
        // enabledStates, are merged below. Fewer slots would leave no room for them.
        val drawableState: IntArray =
            super.onCreateDrawableState(extraSpace + 2)
        if(isChecked) mergeDrawableStates(drawableState, checkedStates)
        if (isEnabled) mergeDrawableStates(drawableState, enabledStates)
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, so parent constraints never change the 44 by 32 dp size.
        setMeasuredDimension(AppUtils.dpToPx(44), AppUtils.dpToPx(32))
    }

    fun setOnStateChangeListener(listener: Function2<CheckedStateButton, Boolean, Unit>?) {
        this.stateChangeListener = listener
    }

}
