/*
 * Global layout listener that waits until the view group has a nonzero measured size, then
 * detaches itself so the show animation starts only once.
 */
package app.ixvono

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Waits until the Bradelin's parent has been measured, then starts the show animation. */
class BradelinLayoutListener(viewGroup: ViewGroup, val bradelin: Bradelin) :
    ViewTreeObserver.OnGlobalLayoutListener {

    val view: View

    init {
        this.view = viewGroup
    }

    override fun onGlobalLayout() {
        // A zero width or height means the view is not laid out yet, so the listener stays
        // registered and checks again on the next layout pass.
        if (this.view.measuredWidth > 0 && this.view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            bradelin.animationBuilder.bradelinView = bradelin.bradelinView
            val animation = bradelin.animationBuilder.build()
            animation.addListener(BradelinAnimationCallback(bradelin))
            bradelin.startShowAnimation()
        }
    }
}
