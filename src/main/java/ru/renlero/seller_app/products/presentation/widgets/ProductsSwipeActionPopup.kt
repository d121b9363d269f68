/*
 * Renders three swipe-dismissable popups from one products screen state and picks which one is
 * shown from the item's visible flag and transient status. The visibility triple is worked out on
 * each composition and each value goes to its own container, so at most one popup is SHOWN at a
 * time. Every container reports dismissal as ProductsAction.Dismiss. Only the archive-success
 * popup carries a button, and that button sends ProductsAction.Cancel.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.products.presentation.master.ProductsAction
import ru.renlero.seller_app.products.presentation.master.ProductsState
import ru.renlero.seller_app.products.presentation.master.TransientActionStatus
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.PopupButton
import ru.renlero.uikit.widgets.PopupButtonList

/** Шторки результата архивации и восстановления товара. */
@Composable
fun SwipeActionPopup(state: ProductsState, onAction: (ProductsAction) -> Unit) {
    val item = state.item

    // Кнопка «Отменить» для шторки успешной архивации.
    val cancelLabel = stringResource(R.string.cancel)
    // Remembered with onAction as key, so the lambda keeps its identity across recompositions
    // while the callback stays the same and is rebuilt when the callback changes.
    val cancelAction = remember(onAction) { { onAction(ProductsAction.Cancel) } }
    val buttons = listOf(PopupButton(cancelLabel, cancelAction))
    val cancelButton = PopupButtonList(
        buttons = buttons,
        orientation = Orientation.Horizontal,
    )
    // One modifier is shared by all three containers: full width with 8 dp start, end and bottom
    // insets and no top padding.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 8.dp,
            end = 8.dp,
            bottom = 8.dp,
        )

    // Видимость шторок: успех архивации, успех восстановления, ошибка.
    val (successState, restoreState, errorState) = if (item.visible) when (item.status) {
        // For example, a visible item with ARCHIVE_SUCCESS gives (SHOWN, HIDDEN, HIDDEN), so only
        // the first container below is shown.
        TransientActionStatus.ARCHIVE_SUCCESS ->
            Triple(PopupState.SHOWN, PopupState.HIDDEN, PopupState.HIDDEN)
        // Archive and unarchive failures share the single error popup.
        TransientActionStatus.ARCHIVE_ERROR, TransientActionStatus.UNARCHIVE_ERROR ->
            Triple(PopupState.HIDDEN, PopupState.HIDDEN, PopupState.SHOWN)
        TransientActionStatus.UNARCHIVE_SUCCESS ->
            Triple(PopupState.HIDDEN, PopupState.SHOWN, PopupState.HIDDEN)
        else -> Triple(PopupState.HIDDEN, PopupState.HIDDEN, PopupState.HIDDEN)
    } else {
        // When item.visible is false, every popup is hidden whatever the status is.
        Triple(PopupState.HIDDEN, PopupState.HIDDEN, PopupState.HIDDEN)
    }

    SwipeablePopupContainer(
        state = successState,
        modifier = modifier,
        onDismiss = remember(onAction) { { onAction(ProductsAction.Dismiss) } },
    ) {
        // The same item.text feeds whichever popup is shown, so the state must hold text that
        // matches the current status.
        Disclaimer(
            modifier = Modifier,
            disclaimerType = DisclaimerType.ARCHIVE_SUCCESS,
            text = item.text,
            scenarioButtons = cancelButton,
        )
    }

    SwipeablePopupContainer(
        state = restoreState,
        modifier = modifier,
        onDismiss = remember(onAction) { { onAction(ProductsAction.Dismiss) } },
    ) {
        Disclaimer(modifier = Modifier, disclaimerType = DisclaimerType.RESTORE_SUCCESS, text = item.text)
    }

    SwipeablePopupContainer(
        state = errorState,
        modifier = modifier,
        onDismiss = remember(onAction) { { onAction(ProductsAction.Dismiss) } },
    ) {
        // This popup serves both ARCHIVE_ERROR and UNARCHIVE_ERROR and uses the ARCHIVE_ERROR
        // disclaimer type in both cases.
        Disclaimer(modifier = Modifier, disclaimerType = DisclaimerType.ARCHIVE_ERROR, text = item.text)
    }
}
