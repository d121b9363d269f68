/*
 * Renders popup notifications held in a snapshot list of PopupState and wraps each one in a
 * swipeable container keyed by its uuid. The same list is where popups come from and where they
 * are removed. Swiping a popup away removes that entry, and button taps go to the caller's action
 * handler.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.list.productList.presentation.PopupState
import ru.renlero.seller.products.list.productList.presentation.ProductListAction
import ru.renlero.seller_app.core.ui.compose.utils.sideEffectQueue
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.widgets.NotificationButtonState
import ru.renlero.uikit.widgets.NotificationWithActions

@Composable
fun ProductsPopups(
    effects: SnapshotStateList<PopupState>,
    onAction: (ProductListAction) -> Unit,
) {
    // Each PopupState taken from the list goes to this lambda.
    effects.sideEffectQueue(PopupState::class) { effect ->
        SwipeableBradeLinContainer(
            key = effect.uuid,
            modifier = Modifier.padding(horizontal = 8.dp),
            onDismiss = { effects.remove(effect) }
        ) {
            NotificationWithActions(
                icon = effect.iconResId,
                text = effect.text.asString(),
                actions = effect.actions.map {
                    // stringResource is composable, so button labels are resolved here during
                    // composition and the state stores only resource ids.
                    NotificationButtonState(
                        text = stringResource(it.textId),
                        action = it.action
                    )
                },
                onAction = { onAction(it) }
            )
        }
    }
}
