/*
 * Maps HapticFeedback type codes onto performHapticFeedback calls on the wrapped view.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Помощник, ставящий тактильный отклик, используя view
 */
class ViewHaptics(private val view: View) : HapticFeedback {

    /**
     * Поставить тактильный отклик
     */
    override fun performFeedback(type: Int) {
        // Only codes 0 and 9 produce feedback, as a long press and a text handle move; any other
        // type is ignored without error.
        when {
            type == 0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            type == 9 -> {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
        }
    }
}
