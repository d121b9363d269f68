/*
 * Renders the add-barcode screen from an immutable state object and sends every user intent, such
 * as back, scan, refresh, save and popup dismissal, to one onAction callback instead of changing
 * anything itself. A top navigation bar offers back navigation and a scanner button. Below it the
 * state's error flags pick one of three bodies: an unknown-error view, a network-error view, or
 * the editable barcode list with a save button and a loading overlay. Two swipeable popups, one
 * for success and one for errors, are emitted after the main column and outside the error
 * branching, so they are shown whichever body is active. The caller owns the state and has to
 * supply a new one for any of these actions to change what is shown.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageContent
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress
import ru.renlero.seller_app.core.ui.compose.widget.InfoPopupLite
import ru.renlero.seller_app.core.ui.compose.widget.Popup
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.products.presentation.widgets.AddManualBarCodeButton
import ru.renlero.seller_app.products.presentation.widgets.EditBarCodeItem
import ru.renlero.seller_app.products.presentation.widgets.SaveAddBarCodeButton
import ru.renlero.seller_app.products.presentation.widgets.renderUniqueBarCode
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

@Composable
fun AddNewBarCodeScreen(
    viewState: AddNewBarCodeState,
    onAction: (AddBarcodeAction) -> Unit
) {
    // The context is read here during composition because LocalContext can only be read from
    // composable scope, not from inside the onClick lambda that builds OpenScanner.
    val context = LocalContext.current
    val barcodes = viewState.barcodes
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(
            LocalSemanticColors.current.background,
        ),
    ) {
        NavigationBarInterface(
            title = stringResource(R.string.barcode_add_new_barcode),
            subtitle = stringResource(R.string.barcode_add_new_barcode_topBar_subtitle),
            onNavigateBack = { onAction(AddBarcodeAction.NavigateBack) },
            actionButton = {
                IconButton(
                    onClick = { onAction(AddBarcodeAction.OpenScanner(context)) },
                    content = {
                        Icon(
                            painter = painterResource(id = ru.renlero.uikit.R.drawable.barcode16),
                            tint = OzTheme.colors.iconTertiary,
                            contentDescription = null,
                        )
                    }
                )
            }
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // The branches are checked in order, so if both flags are true the unknown-error view
            // wins over the network-error view. The list, and with it the loading overlay, only
            // appears when neither flag is set.
            when {
                viewState.isUnknownError -> {
                    // fillMaxSize centres the error content in the free space, and verticalScroll
                    // lets it still be reached on screens too short to fit it.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                    ) {
                        ErrorMessageContent(
                            subtitle = stringResource(id = R.string.error_app_unknown),
                            image = painterResource(id = R.drawable.errors),
                            buttonText = stringResource(id = R.string.error_refresh_label),
                            errorText = viewState.errorMessage
                                .takeUnless { it.isBlank() }
                                ?: stringResource(id = R.string.reviews_refresh_page_text),
                            onButtonClick = {
                                onAction(AddBarcodeAction.Refresh)
                            }
                        )
                    }
                }

                viewState.isNetworkError -> {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // Unlike the unknown-error branch, this view uses only fixed string
                        // resources and ignores viewState.errorMessage.
                        ErrorMessageStyled(
                            titleRes = R.string.error_review_request_failed,
                            imageRes = R.drawable.errors,
                            messageRes = R.string.network_error_text_refresh_page,
                            buttonTextRes = R.string.error_refresh_label,
                            onButtonClick = {
                                onAction(AddBarcodeAction.Refresh)
                            }
                        )
                    }
                }

                else -> {
                    Box {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.background(
                                LocalSemanticColors.current.surface,
                            ),
                        ) {
                            // weight(1f) gives the list only the height left after the save
                            // button, so the button stays visible below it instead of being pushed
                            // off screen by a long list.
                            LazyColumn(modifier = Modifier.weight(1f)) {
                                item {
                                    Text(
                                        text = stringResource(R.string.barcode_barcode_not_add),
                                        style = OzTheme.typography.textM,
                                        color = OzTheme.colors.textPrimary,
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp, vertical = 10.dp)
                                    )
                                }
                                // Each row is keyed by its barcode string, so barcode values must
                                // be unique within the list because LazyColumn rejects duplicate
                                // keys. The keys keep each row's state with the same barcode when
                                // rows are added or removed.
                                items(
                                    count = barcodes.size,
                                    key = { index -> barcodes[index].barcode }
                                ) { index ->
                                    EditBarCodeItem(
                                        item = barcodes[index],
                                        onAction = onAction,
                                        barcodeSize = barcodes.size
                                    )
                                }
                                // The manual-add button and the unique-barcode section are list
                                // items rather than fixed views, so they scroll after the last
                                // barcode row.
                                item {
                                    AddManualBarCodeButton(onAction)
                                }
                                item {
                                    renderUniqueBarCode(viewState, onAction)
                                }
                            }
                            SaveAddBarCodeButton(onAction)
                        }
                        // The overlay is the Box's second child, so it is drawn over both the list
                        // and the save button while isLoading is true.
                        if (viewState.isLoading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(LocalSemanticColors.current.scrim),
                            ) {
                                Progress(
                                    modifier = Modifier.align(Alignment.Center),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The content lambda receives the current popup model as it. Both the action and close buttons
    // call its onDismiss, so either one closes the popup the same way.
    SwipeablePopupContainer(
        state = viewState.successPopup,
        modifier = Modifier.padding(8.dp),
    ) {
        InfoPopupLite(
            iconRes = Popup.Default.iconRes ?: ru.renlero.uikit.R.drawable.utilities24,
            text = it.text(),
            theme = it.theme,
            isTwoButtonMode = false,
            onActionClick = {
                it.onDismiss()
            },
            onCloseClick = {
                it.onDismiss()
            }
        )
    }

    SwipeablePopupContainer(
        state = viewState.errorPopup,
        modifier = Modifier.padding(8.dp),
    ) {
        // This matches the success popup except that it also passes the model's actionText to the
        // action button.
        InfoPopupLite(
            iconRes = Popup.Default.iconRes ?: ru.renlero.uikit.R.drawable.utilities24,
            text = it.text(),
            theme = it.theme,
            isTwoButtonMode = false,
            actionText = it.actionText,
            onActionClick = {
                it.onDismiss()
            },
            onCloseClick = {
                it.onDismiss()
            }
        )
    }
}
