/*
 * Listens to RecyclerView scroll events and animates a scroll-to-last-message button. When the
 * last item becomes visible, the button slides down by buttonTranslationY and fades to alpha 0.
 * When the list moves away from the end, the button slides back to 0 and fades in to alpha 1.
 * scrollState records which of the two animations was last started, so repeated scroll events in
 * the same direction do not restart it. The animation field holds the running
 * ViewPropertyAnimator, so each new animation cancels the old one first; ButtonAnimatorListener
 * sets the field to null when an animation ends.
 */
package ui.chat.scroll

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.HideInterpolator
import animation.LookupInterpolator
import animation.ShowInterpolator
import ru.renlero.android.messenger.framework.presentation.chatdetail.view.ScrollToLastMessageButton
import ru.renlero.seller_app.R

class ScrollToLastMessageController(
    private val button: ScrollToLastMessageButton,
) : RecyclerView.OnScrollListener() {

    /**
     * Starts as IDLE so the first scroll in either direction can animate; after that, only DOWN or
     * UP is ever assigned.
     */
    private var scrollState = SCROLL_STATE_IDLE
    /**
     * Public so ButtonAnimatorListener can set it to null on animation end.
     */
    var animation: ViewPropertyAnimator? = null

    /**
     * Pixel distance the button is moved down by when it is hidden.
     */
    private val buttonTranslationY =
        button.context.resources.getDimensionPixelSize(R.dimen.m_scroll_btn_translation_y)

    private val showInterpolator = ShowInterpolator()
    private val hideInterpolator = HideInterpolator()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        when {
            // Skipped while scrollState is already DOWN, and the later branches cannot match when
            // dy > 0, so repeated downward scrolls do nothing.
            scrollState != SCROLL_STATE_DOWN && dy > 0 -> {
                if (isAtBottom(recyclerView)) {
                    animation?.run {
                        cancel()
                        button.clearAnimation()
                    }
                    // долистали до конца списка — прячем кнопку
                    scrollState = SCROLL_STATE_DOWN
                    animateButton(
                        view = button,
                        translationY = buttonTranslationY,
                        alpha = 0f,
                        duration = 175L,
                        interpolator = hideInterpolator
                    )
                }
            }
            // Skipped while already UP, so a run of upward scroll events starts the fade-in only
            // once; an upward move that still leaves the last item visible changes nothing.
            scrollState != SCROLL_STATE_UP && dy < 0 -> {
                // ушли от конца списка — показываем кнопку
                if (!isAtBottom(recyclerView)) hideButton(button)
            }
            // список не сдвинулся: в конце списка кнопку прячем, иначе показываем
            dx == 0 && dy == 0 -> {
                // Unlike the two branches above, this one ignores scrollState, so every zero-delta
                // event cancels and restarts the animation, even when the button is already in the
                // target state.
                if (isAtBottom(recyclerView)) {
                    animation?.run {
                        cancel()
                        button.clearAnimation()
                    }
                    scrollState = SCROLL_STATE_DOWN
                    animateButton(
                        view = button,
                        translationY = buttonTranslationY,
                        alpha = 0f,
                        duration = 175L,
                        interpolator = hideInterpolator
                    )
                } else hideButton(button)
            }
        }
    }


    /**
     * Cancels any running animation, marks the state UP, and then animates the button to
     * translation 0 and alpha 1 over 225 ms with showInterpolator.
     */
    private fun hideButton(button: ScrollToLastMessageButton) {
        animation?.run {
            cancel()
            button.clearAnimation()
        }
        scrollState = SCROLL_STATE_UP
        animateButton(button, 0, 1f, 225L, showInterpolator)
    }

    private fun animateButton(
        view: View,
        translationY: Int,
        alpha: Float,
        duration: Long,
        interpolator: LookupInterpolator
    ) {
        // ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        // The listener is set every time so that the end callback clears this controller's
        // animation field.
        animation = view.animate().translationY(translationY.toFloat()).alpha(alpha)
            .setInterpolator(interpolator).setDuration(duration)
            .setListener(ButtonAnimatorListener(this))
    }

    private companion object {

        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DOWN = 1
        private const val SCROLL_STATE_UP = 2

        /**
         * Requires a LinearLayoutManager, since the unchecked cast throws otherwise. It returns
         * true for an empty list, for no visible item (-1), or when the last visible position is
         * the last index; for example, 20 items with position 19 visible gives true. Without an
         * adapter, itemsCount is Int.MAX_VALUE, so only the -1 case can match.
         */
        private fun isAtBottom(recyclerView: RecyclerView): Boolean {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val lastPosition = manager.findLastVisibleItemPosition()
            val itemsCount = recyclerView.adapter?.itemCount ?: Int.MAX_VALUE
            return itemsCount == 0 || lastPosition == -1 || lastPosition == itemsCount - 1
        }
    }
}
