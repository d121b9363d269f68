/*
 * Receives ValueAnimator frames and routes them by kind. Kind 0 passes the frame to TimerView. Any
 * other kind reads the animated value as a color int and applies it as the view's background tint.
 */
package ru.renlero.android.messenger.blocks.snackbar.view

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import ru.renlero.seller.postings.scanner.master.presentation.ScannerPanelView

internal class ViewTintListener(
    val children: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animator: ValueAnimator) {
        when (this.kind) {
            0 -> TimerView.onTimerAnimationUpdate(this.children as TimerView, animator)
            else -> {
                // Throws ClassCastException unless the view is a ScannerPanelView.
                this.children as ScannerPanelView
                // The animator must produce Int values, such as ARGB color output, or the cast
                // below throws.
                val animatedValue = animator.animatedValue
                this.children.setBackgroundTintList(ColorStateList.valueOf(animatedValue as Int))
            }
        }
    }
}
