/*
 * Shows the first pending side effect from a shared snapshot list as a swipe-dismissable alert
 * banner. Swiping it away removes that entry from the list. The recomposition that follows then
 * shows the next entry, if any, so queued effects appear one at a time in list order.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsSideEffect
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

@Composable
fun ReviewsAndQuestionsDisclaimer(
    sideEffects: SnapshotStateList<ReviewsAndQuestionsSideEffect>,
    onAction: (QuestionsAction) -> Unit
) {
    // Only the head of the list is drawn, and an empty list draws nothing.
    val sideEffect = sideEffects.firstOrNull()

    sideEffect?.let {
        // Dismissing mutates the caller's SnapshotStateList directly, which triggers recomposition
        // and moves the next queued side effect to the front.
        SwipeableBradeLinContainer(
            id = sideEffect.id,
            modifier = Modifier.padding(horizontal = 8.dp),
            onDismiss = {
                sideEffects.remove(sideEffect)
            }
        ) {
            val errorTitle = it.text
            val code = it.code
            // When a code resource is present, it becomes the message and the banner is clickable,
            // dispatching the side effect's action only if one is set. Without a code, the banner
            // shows the title alone and has no click handler.
            if (code != null) {
                Notification(
                    modifier = Modifier.padding(8.dp),
                    icon = R.drawable.ic_danger_24,
                    color = OzonTheme.colors.ozAccentAlert,
                    title = errorTitle.asString(),
                    message = stringResource(code),
                    onClick = { sideEffect.action?.let { onAction(it) } }
                )
            } else {
                Notification(
                    modifier = Modifier.padding(8.dp),
                    icon = R.drawable.ic_danger_24,
                    color = OzonTheme.colors.ozAccentAlert,
                    title = errorTitle.asString(),
                    message = null
                )
            }
        }
    }
}
