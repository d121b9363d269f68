/*
 * Draws the menu's swipe-to-dismiss snackbar from a MenuSnackbarVO. The swipe only reports the
 * dismissal. MenuViewModel then clears the snackbar from its state, which removes it on the next
 * composition.
 */
package ru.renlero.seller.menuScreen.presentation.widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.menuScreen.presentation.model.MenuSnackbarVO
import ru.renlero.uikit.widgets.NotificationButtonAction
import ru.renlero.uikit.widgets.NotificationButtonState
import ru.renlero.uikit.widgets.NotificationWithActions

/**
 * The menu's snackbar at the bottom of the screen: the kit's notification with the snackbar's
 * icon, text and button; swiping it away sends [onDismissed]. Nothing is drawn while
 * [snackbarState] is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.MenuSwipeableSnackbar(
    snackbarState: MenuSnackbarVO?,
    onNotificationActionClicked: (NotificationButtonAction) -> Unit,
    onDismissed: () -> Unit,
) {
    snackbarState ?: return
    // A new snackbar starts with a fresh swipe state.
    key(snackbarState) {
        // A swipe in either direction away from Default calls onDismissed. Returning true lets the
        // swipe finish.
        val dismissState = rememberDismissState(confirmStateChange = { value ->
            if (value != DismissValue.Default) onDismissed()
            true
        })
        // The empty background leaves nothing visible behind the card as it slides away.
        SwipeToDismiss(
            state = dismissState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .testTag("menu_snackbar"),
            background = {},
        ) {
            // A snackbar without a button gets an empty action list, so the notification shows
            // only its icon and text.
            NotificationWithActions(
                icon = snackbarState.iconId,
                color = snackbarState.iconColor.resolve(),
                text = snackbarState.message.asString(),
                actions = snackbarState.button
                    ?.let { listOf(NotificationButtonState(it.label.asString(), it.action)) }
                    .orEmpty(),
                onAction = onNotificationActionClicked,
            )
        }
    }
}
