package ui.chat.scroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** A listener that is attached to the [ScrollToLastMessageButton] enter/exit animations. */
class ButtonAnimatorListener(
    private val owner: ScrollToLastMessageController,
) : AnimatorListenerAdapter() {

    /**
     * Drops the controller's reference once the enter or exit animation finishes.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.animation = null
    }
}
