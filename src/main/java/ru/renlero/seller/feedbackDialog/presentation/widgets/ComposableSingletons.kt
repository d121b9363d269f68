package ru.renlero.seller.feedbackDialog.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

/**
 * Composable lambdas held once in this object; their click handlers do nothing, and the two differ
 * only in isLast.
 */
internal object ComposableSingletons {
	val feedbackItem: @Composable (() -> Unit) = {
		FeedbackItem(
			titleRes = R.string.feedback_support_title,
			subtitleRes = R.string.feedback_support_subtitle,
			iconRes = R.drawable.ic_m_support_line,
		) { }
	}

	val feedbackItemWithDivider: @Composable (() -> Unit) = {
		FeedbackItem(
			titleRes = R.string.feedback_support_title,
			subtitleRes = R.string.feedback_support_subtitle,
			iconRes = R.drawable.ic_m_support_line,
			isLast = true
		) { }
	}
}
