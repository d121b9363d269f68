/*
 * Shows only the first queued popup from a snapshot-backed list as a swipeable notification with
 * action buttons. Swiping it away removes that popup from the list. The snapshot list then
 * recomposes this function, which shows the next popup if there is one. Button taps pass their
 * action to onAction and do not remove the popup themselves.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.widgets.NotificationButtonAction
import ru.renlero.uikit.widgets.NotificationButtonState
import ru.renlero.uikit.widgets.NotificationWithActions

@Composable
internal fun EditCreateProductPopups(
    sideEffects: SnapshotStateList<EditCreatePopups>,
    onAction: (NotificationButtonAction) -> Unit
) {
    // An empty list gives null, and then nothing is drawn.
    val bradelinData = sideEffects.firstOrNull()

    if (bradelinData != null) {
        // onDismiss removes the first element equal to the shown popup. Since the shown popup is
        // the list's first element, the popup on screen is the one removed.
        SwipeableBradeLinContainer(
            key = bradelinData.uuid,
            modifier = AppUtils.paddingAll(Modifier, 8),
            onDismiss = { sideEffects.remove(bradelinData) },
        ) {
            // Text and button labels are resolved with asString during composition. Each button
            // keeps its action as-is for onAction.
            NotificationWithActions(
                text = bradelinData.text.asString(),
                icon = bradelinData.icon,
                actions = bradelinData.buttons.map { btn ->
                    NotificationButtonState(
                        text = btn.label.asString(),
                        action = btn.action
                    )
                },
                onAction = { onAction(it) },
            )
        }
    }
}
