package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsScreenState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

// Shows the first pending side effect as a swipeable flash bar
@Composable
fun ReviewsAndQuestionsDisclaimer(
    sideEffects: SnapshotStateList<ReviewsScreenState>,
    onAction: (ReviewsAction) -> Unit
) {
    // Only the first pending entry is shown; with an empty list nothing is drawn.
    val bradeLinData = sideEffects.firstOrNull() ?: return

    // key ties the bar to the entry's id, and a swipe removes exactly that entry from the
    // shared list.
    SwipeableBradeLinContainer(
        modifier = Modifier
            .padding(horizontal = 8.dp),
        key = bradeLinData.uuid,
        onDismiss = { sideEffects.remove(bradeLinData) },
        content = {
            if (bradeLinData.count != null) {
                // count is used as a string resource id for the button label; a tap dispatches the
                // entry's action, or does nothing when it has none. The kit's notification has no
                // button: the label follows the message and the whole bar takes the tap.
                Notification(
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable { bradeLinData.action?.let(onAction) },
                    icon = R.drawable.ic_danger_24,
                    color = OzonTheme.colors.ozAccentAlert,
                    text = bradeLinData.messageText.resolveCompose() + " " + stringResource(bradeLinData.count),
                )
            } else {
                // Without count the notification has no button.
                Notification(
                    modifier = Modifier
                        .padding(8.dp),
                    icon = R.drawable.ic_danger_24,
                    color = OzonTheme.colors.ozAccentAlert,
                    text = bradeLinData.messageText.resolveCompose()
                )
            }
        }
    )
}
