/*
 * Draws the add-barcode screen from a single AddNewBarCodeViewState and reports every user gesture
 * as an AddNewBarCodeAction through onAction. The screen holds no logic of its own. It shows one
 * of three bodies: a generic error, a no-connection error, or the barcode list with a save button.
 * The list body can carry a progress overlay on top. The first entry of state.sideEffects is shown
 * as a swipeable notification, and dismissing it removes it from that list, so the next queued
 * popup, if any, appears.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import ru.renlero.uikit.widgets.Notification
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.icons.AppIcon
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.AppButtonXSGhost
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

@Composable
fun AddNewBarCodeScreen(
    state: AddNewBarCodeViewState,
    onAction: (AddNewBarCodeAction) -> Unit,
) {
    // The context is captured during composition so that the scan button's click handler can check
    // the camera permission when it is tapped.
    val context = LocalContext.current
    val uiColors = OzonTheme.colors
    Column(
        modifier = Modifier
            .background(
                color = uiColors.ozTextPrimaryNegative,
                shape = RectangleShape,
            ),
    ) {
        NavigationBarWithBackIcon(
            title = stringResource(R.string.barcode_add_new_barcode),
            subtitle = stringResource(R.string.barcode_add_new_barcode_topBar_subtitle),
            modifier = Modifier.testTag("products_edit_create_info_barcode_create_title"),
            onBackClick = { onAction(AddNewBarCodeAction.BackClick) }
        ) {
            AppButtonXSGhost(
                icon = AppIcon.Plus,
                modifier = Modifier.testTag("products_edit_create_info_barcode_create_add_btn"),
                onClick = { onAction(AddNewBarCodeAction.AddClick) })
            Spacer(Modifier.width(4.dp))
            // Scanning passes the id of the last barcode in the list, or -1 when the list is
            // empty.
            AppButtonXSGhost(
                icon = AppIcon.ScannerAlt,
                modifier = Modifier.testTag("products_edit_create_info_barcode_create_scan_btn"),
                onClick = {
                    val cameraPermissionState = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                    if (cameraPermissionState) {
                        onAction(AddNewBarCodeAction.OpenScanner(state.barcodeContent.lastOrNull()?.id ?: -1))
                    } else {
                        onAction(AddNewBarCodeAction.OpenScanner(state.barcodeContent.lastOrNull()?.id ?: -1))
                    }
                },
            )
        }

        VerticalSpacer(16.dp)

        Column {
            // The branches are checked in order, so isError takes precedence over
            // isNoInternetError. The list appears only when both flags are false.
            when {
                state.isError -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        ErrorMessageContent(
                            title = stringResource(R.string.error_app_unknown),
                            caption = state.errorMessage.takeIf { it.isNotBlank() }
                                ?: stringResource(R.string.error_check_connection_and_refresh),
                            image = painterResource(id = R.drawable.errors),
                            buttonText = stringResource(R.string.error_refresh_label),
                            onButtonClick = { onAction(AddNewBarCodeAction.Load) }
                        )
                    }
                }

                state.isNoInternetError -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // ErrorMessageWithAction takes resource ids rather than resolved strings,
                        // so it cannot show state.errorMessage.
                        ErrorMessageWithAction(
                            title = R.string.error_no_connection_title,
                            icon = R.drawable.errors,
                            errorText = R.string.error_check_connection_and_refresh,
                            actionTitle = R.string.error_refresh_label,
                            onAction = { onAction(AddNewBarCodeAction.Load) }
                        )
                    }
                }

                else -> {
                    Box {
                        Column(
                            modifier = Modifier
                                .background(
                                    color = uiColors.ozBgSecondary,
                                    shape = RectangleShape,
                                ),
                        ) {
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                            ) {
                                // BarCodeLazyColumn returns a lambda, which is invoked here with
                                // the LazyColumn's receiver, so whatever it adds goes straight
                                // into this list's scope.
                                BarCodeLazyColumn(
                                    state = state,
                                    onAction = onAction,
                                )(this)
                            }
                            // Saving only sends SaveClick. The handlers above report failures back
                            // through sideEffects.
                            AppButtonLWithSubtitle(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth(),
                                text = stringResource(R.string.product_detail_edit_save_button_label),
                                onClick = { onAction(AddNewBarCodeAction.SaveClick) },
                            )
                        }
                        // The overlay is drawn after the Column inside the same Box, so it covers
                        // both the list and the save button while isLoading is true.
                        if (state.isLoading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        color = uiColors.ozWhiteOverlay2,
                                        shape = RectangleShape,
                                    ),
                            ) {
                                Progress(
                                    modifier = Modifier.align(alignment = Alignment.Center)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Only the head of the queue is shown at any time. An empty list gives null, and nothing is
    // drawn.
    val sideEffect = state.sideEffects.firstOrNull()

    sideEffect?.let {
        // The container is keyed by the popup's uuid. onDismiss removes that exact object from
        // state.sideEffects, which the handlers build as a mutableStateListOf, so the removal
        // recomposes the screen with the next entry.
        SwipeableBradeLinContainer(
            modifier = Modifier.padding(8.dp),
            key = it.uuid,
            onDismiss = { state.sideEffects.remove(sideEffect) }
        ) {
            sideEffectContent(
                popup = sideEffect,
            )
        }
    }
}

/** A popup of the screen: its icon and text as a notification. */
@Composable
private fun sideEffectContent(popup: AddBarcodePopup) {
    // The text is resolved from titleRes at draw time, so a popup carries only resource ids.
    Notification(
        iconRes = popup.iconRes,
        iconTint = OzonTheme.colors.ozTextPrimaryNegative,
        text = stringResource(popup.titleRes)
    )
}
