/*
 * Builds the feedback bottom sheet: a scrollable container holding a titled bar with a close icon
 * and two feedback rows between fixed gaps; every tap is passed to the caller's onAction as a
 * FeedbackDialogAction, so closing and navigation are handled outside.
 */
package ru.renlero.seller.feedbackDialog.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetScrollableContainer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun FeedbackDialogScreen(onAction: (FeedbackDialogAction) -> Unit) {
	BottomSheetScrollableContainer {
		Column {
        	// The close icon only emits FeedbackDialogAction.Close; whether the sheet is dismissed
        	// depends on what onAction does with it.
        	NavigationBarWithCloseIcon(
        		title = stringResource(id = R.string.feedback_title),
        		onCloseClick = { onAction(FeedbackDialogAction.Close) },
        	)
        	columnSpacerHeight(8)
        	FeedbackItem(
        		titleRes = R.string.feedback_support_title,
        		subtitleRes = R.string.feedback_support_subtitle,
        		iconRes = R.drawable.ic_m_support_line,
        		onClick = { onAction(FeedbackDialogAction.Support) }
        	)
        	// The last row draws no divider; the first keeps the default one.
        	FeedbackItem(
        		titleRes = R.string.feedback_idea_title,
        		subtitleRes = R.string.feedback_idea_subtitle,
        		iconRes = R.drawable.ic_m_light_bulb,
        		isLast = true,
        		onClick = { onAction(FeedbackDialogAction.Idea) }
        	)
        	// Ends the column with a gap of 28, larger than the gap of 8 above the first row.
        	columnSpacerHeight(28)
        }
	}
}
