/*
 * Shows the scanner's result panel: a ConstraintLayout that inflates its own layout, binds four
 * children by hand and switches between four displays. The displays are the default hint, a
 * posting status with a detail button, an error message and a no-internet message. Each display
 * method shows its own views and hides the rest. All displays except the default one animate the
 * background tint from the current tint through white to the new color. The detail button passes
 * the status shown at that moment to the listener set through setOnDetailClickListener.
 */
package ru.renlero.seller_app.scanner.presentation

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.ScannerPanelBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.asColor
import ru.renlero.seller_app.common.util.getString
import ru.renlero.seller_app.common.util.getThemeAttributeColorStateList
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show

/**
 * The only constructor takes an AttributeSet and fixes the default style attribute at 0, so the
 * view is meant to be built with an explicit attribute set, as layout inflation does.
 */
class ScannerPanelView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
) {

    private val binding: ScannerPanelBinding

    /**
     * Null until setOnDetailClickListener is called; detail taps before that do nothing.
     */
    private var detailClickListener: ((PostingStatus) -> Unit)? = null

    init {
        // Inflating with this as the root attaches the layout's views directly to the panel, so
        // the lookups below search the panel itself.
        LayoutInflater.from(context).inflate(R.layout.scanner_panel_view, this)
        // id tracks the last ID searched, so the thrown exception names the child that is missing.
        binding = run {
            var id = R.id.connection_image
            val connectionImage = ViewBindings.findChildViewById<ImageView>(this, id)
            if (connectionImage != null) {
                id = R.id.detail_button
                val detailButton = ViewBindings.findChildViewById<MaterialButton>(this, id)
                if (detailButton != null) {
                    id = R.id.hint_text
                    val hintText = ViewBindings.findChildViewById<TextView>(this, id)
                    if (hintText != null) {
                        id = R.id.message_text
                        val messageText = ViewBindings.findChildViewById<TextView>(this, id)
                        if (messageText != null) {
                            return@run ScannerPanelBinding(this, connectionImage, detailButton, hintText, messageText)
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    fun setOnDetailClickListener(listener: (PostingStatus) -> Unit) {
        detailClickListener = listener
    }

    /**
     * Отобразить статус отправления
     *
     * @param status статус отправления, который нужно отобразить
     */
    fun showStatus(
        status: PostingStatus
    ) {
        // The animation starts from the current tint, or from white when no tint has been set yet.
        animateBackgroundColor(getCurrentColorOrWhite(), asColor(status.backgroundColor))
        performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        binding.detailButton.show()
        // The listener captures this status; a later showStatus replaces it, so a tap always
        // reports the most recent status.
        binding.detailButton.setOnClickListener {
            detailClickListener?.invoke(status)
        }
        binding.detailButton.setTextColor(asColor(status.textColor))
        val message: Int = status.message
        val postingId = status.postingId
        binding.messageText.show()
        binding.messageText.text = getString(
            R.string.scanner_panel_message_placeholder,
            postingId,
            message
        )
        binding.messageText.setTextColor(asColor(status.textColor))
        binding.connectionImage.hide()
        binding.hintText.hide()
    }

    fun showError(
        message: String
    ) {
        // The !! throws if the theme gives no color state list for colorError.
        val errorContainerColor =
            getThemeAttributeColorStateList(R.attr.colorError)!!.defaultColor
        animateBackgroundColor(
            getCurrentColorOrWhite(),
            errorContainerColor
        )
        binding.messageText.show()
        binding.messageText.text = message
        binding.messageText.setTextColor(asColor(R.color.white))
        binding.connectionImage.hide()
        binding.hintText.hide()
        binding.detailButton.hide()
    }

    /**
     * Uses the same error color as showError, but shows the connection image and the fixed
     * no-internet text instead of a caller's message.
     */
    fun showNoInternet() {
        val errorContainerColor =
            getThemeAttributeColorStateList(R.attr.colorError)!!.defaultColor
        animateBackgroundColor(
            getCurrentColorOrWhite(),
            errorContainerColor
        )
        binding.connectionImage.show()
        binding.messageText.show()
        binding.messageText.text = getString(R.string.error_no_internet)
        binding.messageText.setTextColor(asColor(R.color.white))
        binding.hintText.hide()
        binding.detailButton.hide()
    }

    fun resetToDefaultState() {
        // Sets the tint at once, with no animation, unlike the other displays; if the theme gives
        // no colorOnPrimary the tint is null, and the next animation starts from white.
        backgroundTintList = getThemeAttributeColorStateList(R.attr.colorOnPrimary)
        binding.hintText.show()
        binding.connectionImage.hide()
        binding.detailButton.hide()
        binding.messageText.hide()
    }

    /**
     * Supplies the animation start color, counting a null tint list as white.
     */
    private fun getCurrentColorOrWhite() =
        backgroundTintList?.defaultColor
            ?: Color.WHITE

    // Animates the background tint from the current color through white to the target color
    fun animateBackgroundColor(
        from: Int,
        to: Int
    ) {
        // Animates in three ARGB stops with white as the middle keyframe; for example, going from
        // red to green the panel fades to white and then to green over 500 ms, slowing toward the
        // end.
        ValueAnimator.ofArgb(from, Color.WHITE, to).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            // Each frame replaces backgroundTintList, so a display change made during a running
            // animation starts from the partly blended color.
            addUpdateListener { animation ->
                this@ScannerPanelView.backgroundTintList =
                    ColorStateList.valueOf(animation.animatedValue as Int)
            }
            start()
        }
    }
}
