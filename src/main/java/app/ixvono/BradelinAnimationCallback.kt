/*
 * Animation listener that records a Bradelin's display flags: showing while the show phase runs,
 * then shown and not showing once dismissed.
 */
package app.ixvono

import animation.BradelinAnimation

class BradelinAnimationCallback(val bradelin: Bradelin) : BradelinAnimation.AnimationListener {

    override fun onDismissed() {
        bradelin.isShowing = false
        bradelin.isShown = true
    }

    override fun onHidden() {
    }

    override fun onShowing() {
        bradelin.isShowing = true
    }
}
