/*
 * Bottom panel of the scanner screen with three display modes: an error message, a no-internet
 * notice and a found-posting detail. The constructor inflates the layout into itself and wraps the
 * four required children in a binding. Each show method starts a tint animation from the current
 * tint to that mode's color, then calls show or hide on every child. The animator writes
 * backgroundTintList and getCurrentColorOrWhite reads it back, so each transition starts from the
 * color the previous one reached.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.ScannerPanelBinding
import posting.PostingStatus
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show

class ScannerPanelView @JvmOverloads constructor(
	context: Context
) : ConstraintLayout(context, null, 0) {

	/**
	 * Built once in init from the inflated children; internal, so code in the same module can
	 * reach the views directly.
	 */
	internal val binding: ScannerPanelBinding

	init {
		LayoutInflater.from(context).inflate(R.layout.scanner_panel_view, this)

		// Every child view is required; the first missing one is reported by its resource name
		val connectionImage = ViewBindings.findChildViewById<ImageView>(this, R.id.connection_image)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(resources.getResourceName(R.id.connection_image))
			)
		val detailButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.detail_button)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(resources.getResourceName(R.id.detail_button))
			)
		val hintText = ViewBindings.findChildViewById<TextView>(this, R.id.hint_text)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(resources.getResourceName(R.id.hint_text))
			)
		val messageText = ViewBindings.findChildViewById<TextView>(this, R.id.message_text)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(resources.getResourceName(R.id.message_text))
			)

		binding = ScannerPanelBinding(
			scannerPanelContainer = this,
			connectionImage = connectionImage,
			detailButton = detailButton,
			hintText = hintText,
			messageText = messageText
		)
	}

	/**
	 * Falls back to white before any tint is set, so the first transition starts from white.
	 */
	private fun getCurrentColorOrWhite(): Int = backgroundTintList?.defaultColor ?: Color.WHITE

	fun animateBackgroundColor(fromColor: Int, toColor: Int) {
		// Three keyframes make the tint pass through white midway: from red to green, the first
		// half of the interpolated progress fades red to white and the second half white to green,
		// over 500 ms with deceleration.
		ValueAnimator.ofArgb(fromColor, Color.WHITE, toColor).apply{
			duration = 500
			interpolator = DecelerateInterpolator()

			addUpdateListener { animator ->
				backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
			}

			start()
		}
	}

	fun showMessage(message: String) {
		// The error tint is the theme attribute colorError, resolved against this view.
		val errorColor = ViewTextHelpers.themeColorStateList(this@ScannerPanelView, R.attr.colorError).defaultColor

		animateBackgroundColor(
			getCurrentColorOrWhite(),
			errorColor
		)

		with(binding) {
			messageText.show()
			messageText.text = message
			messageText.setTextColor(ContextCompat.getColor(context, R.color.white))

			connectionImage.hide()
			hintText.hide()
			detailButton.hide()
		}
	}

	fun showNoInternet() {
		val errorColor = ViewTextHelpers.themeColorStateList(this@ScannerPanelView, R.attr.colorError).defaultColor

		animateBackgroundColor(
			getCurrentColorOrWhite(),
			errorColor
		)

		with(binding) {
			// Unlike showMessage, the connection image stays visible here beside the fixed
			// no-internet text.
			connectionImage.show()

			messageText.show()
			messageText.text = context.getString(R.string.error_no_internet)
			messageText.setTextColor(ContextCompat.getColor(context, R.color.white))

			hintText.hide()
			detailButton.hide()
		}
	}

	fun showDetail(status: PostingStatus, onClick: () -> Unit) {
		animateBackgroundColor(
			fromColor = getCurrentColorOrWhite(),
			toColor = ContextCompat.getColor(context, status.backgroundColor)
		)

		// Haptic feedback runs only for a found posting, not for the error modes.
		performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

		with (binding) {
			detailButton.show()
			// Replaces any listener from an earlier showDetail, so a click runs the latest
			// callback.
			detailButton.setOnClickListener {
				onClick()
			}

			detailButton.setTextColor(
				ContextCompat.getColor(context, status.textColor)
			)

			messageText.show()
			// Text and button colors come from the status, so each posting status sets its own
			// look.
			messageText.text = context.getString(
				R.string.scanner_panel_message_placeholder,
				status.postingId,
				status.message
			)
			messageText.setTextColor(ContextCompat.getColor(context, status.textColor))

			connectionImage.hide()
			hintText.hide()
		}
	}
}
