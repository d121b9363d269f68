/*
 * Renders the barcode-editing screen purely from an EditBarcodesState and sends every user
 * interaction to the single onAction callback as an EditBarcodesAction. A Box stacks a column,
 * holding the navigation bar and a body chosen by viewState.state, under four popup containers
 * and, in the CONTENT state only, a bottom confirm button. The screen keeps no state of its own:
 * popup visibility comes from the four popup states inside viewState, and the caller decides what
 * each action changes. The title is passed in as a string resource, so the caller sets it.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.BottomButtonResource
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.widgets.ListOfBarcodes
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

@Composable
fun EditBarcodesScreen(
    viewState: EditBarcodesState,
    @StringRes titleRes: Int,
    onAction: (EditBarcodesAction) -> Unit,
) {
    Box {
        // LocalContext.current can only be read during composition, so it is captured here and
        // later passed along with InfoClick from inside the click lambda.
        val context = LocalContext.current

        Column {
            NavigationBarInterface(
                title = stringResource(titleRes),
                subtitle = stringResource(R.string.edit_barcodes_subtitle),
                onBackClick = { onAction(EditBarcodesAction.BackClick) }
            ) {
                // The trailing slot of the navigation bar holds a single info button.
                IconButton(
                    onClick = { onAction(EditBarcodesAction.InfoClick(context)) }
                ) {
                    // A null contentDescription leaves the icon without a spoken label.
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                    )
                }
            }

            // Any state other than CONTENT or VALIDATING leaves only the navigation bar in the
            // column.
            when (viewState.state) {
                EditBarcodesScreenState.CONTENT -> {
                    // Rows get the same onAction, so list-level actions reach the same handler as
                    // the screen's own buttons.
                    ListOfBarcodes(
                        list = viewState.barcodes,
                        onAction = onAction,
                    )
                }

                EditBarcodesScreenState.VALIDATING -> {
                    // fillMaxSize stretches this box over the space left below the navigation bar,
                    // so the spinner is centred in that area.
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = LocalOzonSemanticColors.current.primary,
                        )
                    }
                }

                else -> Unit
            }
        }

        // Later children of a Box draw on top, so these popups overlay the column; each has its
        // own state, so more than one can be shown at a time.
        SwipeablePopupContainer(
            state = viewState.popupState,
            modifier = Modifier.padding(8.dp),
        ) {
            Text(text = stringResource(id = R.string.edit_barcodes_success_disclaimer))
        }

        SwipeablePopupContainer(
            state = viewState.successPopupState,
            modifier = Modifier.padding(8.dp),
        ) {
            Text(text = stringResource(id = R.string.edit_barcodes_delete_success_disclaimer))
        }

        SwipeablePopupContainer(
            state = viewState.errorState,
            modifier = Modifier.padding(8.dp),
        ) {
            Text(text = stringResource(id = R.string.error_barcode))
        }

        SwipeablePopupContainer(
            state = viewState.infoState,
            modifier = Modifier.padding(8.dp),
        ) {
            Text(text = stringResource(id = R.string.edit_barcodes_success_disclaimer_alt))
        }

        // The confirm button is drawn last and only in CONTENT, so it sits above the popups and
        // cannot be tapped while validation runs.
        if (viewState.state == EditBarcodesScreenState.CONTENT) {
            BottomButtonResource(
                Modifier.align(Alignment.BottomCenter),
                { onAction(EditBarcodesAction.ConfirmClick) },
                R.string.edit_barcodes_confirm,
            )
        }
    }
}
