/*
 * Builds the camera screen for scanning datamatrix marks by layering screen controls over a shared
 * scanner shell. On top are a navigation bar with a torch toggle and a product title strip. At the
 * bottom are a snackbar and a retry button. Every user input and every camera frame becomes a
 * ScannerDatamatrixAction passed to onAction, so the screen keeps no state of its own and redraws
 * only from ScannerDatamatrixViewState. The torch controller is handed out through
 * onCameraReceived instead of through an action.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.postings.postings.mandatoryMarkScanner.data.ScannerPopupType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.scanner.presentation.ScannerScreen
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.Snackbar
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainerLocation
import ru.renlero.seller_app.core.ui.compose.widget.TextWithBackground
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixViewState
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction.BackAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction.CloseAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction.DismissPopupAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction.ToggleFlashLightAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction.UseProductTitleAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction.OnCameraFrame
import camera.CameraTorchController

@Composable
fun ScannerDatamatrixScreen(
    state: ScannerDatamatrixViewState,
    onAction: (ScannerDatamatrixAction) -> Unit,
    onCameraReceived: (CameraTorchController) -> Unit
) {
    // The camera is shown only when state.cameraPermission is true. The scan square is hidden
    // while retry mode is on, so the square and the retry button never appear at the same time.
    // emptyContent holds the top controls, and content is aligned to the bottom of the shell.
    ScannerScreen(
        showCamera = state.cameraPermission,
        showSquare = !state.isRetryScanningActive,
        onCameraReceived = onCameraReceived,
        onCameraFrame = { onAction(OnCameraFrame(it)) },
        emptyContent = {
            Column {
                // Back sends BackAction and the icon button sends ToggleFlashLightAction. Neither
                // changes anything here: the bar only redraws when a new state arrives.
                NavigationBarWithOptionalIcon(
                    onBackClick = { onAction(BackAction) },
                    title = stringResource(
                        R.string.scanner_mandatory_marks_tittle
                    ),
                    actions = {
                        IconButton(onClick = {
                            onAction(ToggleFlashLightAction)
                        }) {
                            // The icon follows state.toggleFlashLight rather than the tap, so it
                            // switches only after the handler returns a state with the flag
                            // flipped.
                            Image(
                                painter = painterResource(
                                    if (state.toggleFlashLight) {
                                        // The flag is true here, so ic_flashlight_on is drawn.
                                        R.drawable.ic_flashlight_on
                                    } else {
                                        R.drawable.ic_flashlight_off
                                    }
                                ),
                                contentDescription = null
                            )
                        }
                    }
                )
                // Placed in the same column, the title strip always sits directly under the
                // navigation bar.
                ProductsTitle(
                    state = state,
                    onAction = onAction
                )
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            ) {
                // Coming first in the bottom column, the snackbar stacks above the retry button.
                // Its dismiss callback sends CloseAction, which is a different action from the
                // retry button's DismissPopupAction.
                SwipeableSnackbar(
                    modifier = Modifier.padding(16.dp),
                    popupType = state.popupType,
                    onDismiss = {
                        onAction(CloseAction)
                    }
                )
                // The retry button exists only while isRetryScanningActive is true. Clicking it
                // sends DismissPopupAction, and the button disappears only once a new state clears
                // that flag.
                if (state.isRetryScanningActive) {
                    Box(
                        Modifier.background(OzonTheme.colors.ozBgNotification, RectangleShape)

                    ) {
                        AppButtonLSecondarySubtitle(
                            modifier = Modifier.padding(16.dp).fillMaxSize(),
                            text = stringResource(
                                id = R.string.core_scanner_retry_button
                            ),
                            onClick = {
                                onAction(DismissPopupAction)
                            },
                        )
                    }
                }
            }
        },
    )
}

/**
 * The strip stays in the layout even when state.productTitle is null, because it then shows an
 * empty string. So it keeps its background before the title arrives.
 */
@Composable
private fun ProductsTitle(
    state: ScannerDatamatrixViewState,
    onAction: (ScannerDatamatrixAction) -> Unit
) {
    // Sent once, when the title enters composition, not on each recomposition.
    LaunchedEffect(Unit) { onAction(UseProductTitleAction) }
    TextWithBackground(
        text = state.productTitle ?: "",
        backgroundColor = OzonTheme.colors.ozBgNotification,
        typography = OzonTheme.typography.bodyL,
        textColor = OzonTheme.colors.ozTextPrimaryNegative
    )
}

/**
 * popupType drives both the slide animation and the body of the container. Any type other than
 * HIDDEN animates the container to SHOWN. onDismiss is optional and defaults to null.
 */
@Composable
private fun SwipeableSnackbar(
    popupType: ScannerPopupType,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
) {
    SwipeablePopupContainer(
        modifier = modifier,
        location = SwipeablePopupContainerLocation.BOTTOM,
        stateToAnimate = if (popupType != ScannerPopupType.HIDDEN) PopupState.SHOWN else PopupState.HIDDEN
    ) {
        // Only SNACKBAR_WITH_BUTTON and SNACKBAR_ERROR draw anything. Every other type falls to
        // else and leaves the container empty.
        when (popupType) {
            // The permission snackbar's action calls onDismiss only if one was supplied. If
            // onDismiss is null, tapping the action does nothing.
            ScannerPopupType.SNACKBAR_WITH_BUTTON -> Snackbar(
                titleText = stringResource(R.string.core_scanner_camera_permission_text),
                actionText = stringResource(R.string.core_scanner_camera_permission_button),
                onActionClick = { onDismiss?.invoke() }
            )

            // The error snackbar takes no action or dismiss callback, so nothing in it can send an
            // action from here. It passes an empty icon lambda.
            ScannerPopupType.SNACKBAR_ERROR -> Snackbar(
                titleText = stringResource(R.string.scanner_mandatory_marks_snackbar_title_error),
                subtitleText = stringResource(R.string.scanner_mandatory_marks_snackbar_description_error),
                icon = {}
            )

            else -> Unit
        }
    }
}

@Preview
@Composable
fun ScannerDatamatrixScreenPreview() {
    OzonTheme {
    }
}
