/*
 * Draws the attribute-items bottom sheet as two layers in one Box: the sheet holds the header and
 * body, and a column pinned to the bottom sits over it. The view state decides the sheet height,
 * the trailing padding, the limit warning and the dismiss button. User input goes back only
 * through onAction.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.uikit.widgets.columnSpacerHeight

// Bottom padding of the sheet content; larger when the bottom button overlays it
val bottomPaddingWithButton = 73.dp
val bottomPadding = 16.dp

@Composable
fun AttrsScreen(
    viewState: AttrsItemsDialogViewState,
    onAction: (AttrsItemsAction) -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth(1f)
        .testTag("products_attrs_dialog_list")
) {
    // When oversized, the sheet fills the whole screen. Otherwise it spans the full width and
    // wraps its content height.
    BottomSheetContainer(
        modifier = if (viewState.isOversized) Modifier.fillMaxSize() else Modifier.fillMaxWidth(1f),
        headerContent = {
            AttrsScreenHeader(viewState, onAction)
        }
    ) {
        AttrsScreenBody(viewState, onAction)

        // Collections get a taller trailing spacer so the last item can scroll clear of the button
        // drawn on top. This spacer must use the same condition as the button below.
        columnSpacerHeight(if (viewState.isCollection) bottomPaddingWithButton else bottomPadding)
    }

    // This column is declared after the sheet, so it is drawn above it.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (viewState.isValueLimitReached()) {
            // The warning is placed above the bottom button when both are shown.
            LimitsWarningItem(viewState)
        }
        if (viewState.isCollection) {
            // The button only sends Dismiss and carries no selection data.
            AttrsItemsBottomButton(
                modifier = Modifier.testTag("products_attrs_dialog_button"),
                onClick = { onAction(AttrsItemsAction.Dismiss) }
            )
        }
    }
}
