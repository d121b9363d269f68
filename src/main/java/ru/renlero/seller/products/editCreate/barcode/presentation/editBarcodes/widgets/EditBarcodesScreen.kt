/*
 * Renders the barcode editing screen as layers in a Box: a column with the navigation bar and a
 * body chosen by the screen state, then a notification for the first queued side effect, then a
 * bottom-aligned apply button. Each user interaction goes upward through onAction as an
 * EditBarcodesEvent. The only change this composable makes itself is removing a dismissed side
 * effect from viewState.sideEffects, a mutable collection it shares with whoever builds the view
 * state. The screen type picks the title and is also passed to the list and empty-state widgets.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets

import ru.renlero.uikit.theme.backgroundSecondary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesScreenState
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesViewState
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesEvent
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

@Composable
fun EditBarcodesScreen(
    viewState: EditBarcodesViewState,
    editBarcodesScreenType: EditBarcodesScreenType,
    onAction: (EditBarcodesEvent) -> Unit
) {

    // Box draws its children in declaration order, so the notification and the apply button
    // declared after the column are layered on top of it.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .backgroundSecondary(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title resource depends on editBarcodesScreenType, while the subtitle is the same
            // for every type.
            NavigationBarWithBackIcon(
                title = stringResource(editBarcodesScreenType.getTitleId()),
                subtitle = stringResource(id = R.string.edit_barcodes_subtitle),
                onClickBack = {
                    onAction(EditBarcodesEvent.OnBackClick)
                }
            ) {
                IconButton(
                    onClick = { onAction(EditBarcodesEvent.InfoClick) }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_m_circle_question),
                        contentDescription = null,
                        tint = Color.Black
                    )
                }
            }

            // Only CONTENT and VALIDATING draw a body, so any other screen state leaves the area
            // under the navigation bar empty.
            when (viewState.screenState) {
                EditBarcodesScreenState.CONTENT -> {
                    // An empty list shows a placeholder whose single callback sends
                    // OnAddBarcodeClick. A non-empty list gets onAction directly and sends its own
                    // events.
                    when (viewState.barcodes.isEmpty()) {
                        true -> EmptyListBarcodes(
                            Modifier
                                .padding(horizontal = 44.dp)
                                .fillMaxSize(),
                            editBarcodesScreenType
                        ) {
                            onAction(EditBarcodesEvent.OnAddBarcodeClick)
                        }
                        false -> ListOfBarcodes(viewState.barcodes, editBarcodesScreenType, onAction)
                    }
                }
                EditBarcodesScreenState.VALIDATING -> {
                    // The wrapper only fills the width, so the spinner is centred horizontally
                    // just under the navigation bar, not in the middle of the screen.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = OzonTheme.colors.ozAccentPrimary
                        )
                    }
                }
                else -> Unit
            }
        }
        // Only the first pending side effect is shown; it is removed once its flash bar finishes
        val sideEffect = viewState.sideEffects.firstOrNull()
        sideEffect?.let {
            // Dismissing removes this exact element from the shared list, so the next queued entry
            // becomes firstOrNull on the following composition. Its uuid is passed as the key.
            SwipeableBradeLinContainer(
                key = it.uuid,
                modifier = Modifier.padding(8.dp),
                onDismiss = { viewState.sideEffects.remove(it) }
            ) {
                Notification(
                    icon = it.iconRes,
                    iconTint = OzonTheme.colors.ozTextPrimaryNegative,
                    text = stringResource(it.textRes)
                )
            }
        }
        // The apply button appears only in CONTENT, so it is hidden while validating. It is
        // aligned to the Box's bottom, over the column's content.
        if (viewState.screenState == EditBarcodesScreenState.CONTENT) {
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.edit_barcodes_apply),
                onClick = { onAction(EditBarcodesEvent.OnConfirmClick) }
            )
        }
    }
}
