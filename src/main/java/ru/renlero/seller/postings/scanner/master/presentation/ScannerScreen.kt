/*
 * Draws the scanner screen from a ScannerState and reports user events and camera frames upward
 * through onAction. Children of the Box stack in order, so the bar, frame image and bottom panel
 * sit above the camera preview. state.mode decides which layers appear: in Loading the camera and
 * panel give way to a progress indicator and a dimmed frame. The bottom panel is a classic Android
 * view, reconfigured for each mode in its update block.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import camera.CameraTorchController
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.scanner.presentation.widget.CameraViewCompose as CameraView
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

/**
 * Holds no state of its own: every change, including the flash icon, comes back only through a new
 * state after onAction is handled.
 */
@Composable
fun ScannerScreen(
    state: ScannerState,
    onAction: (ScannerAction) -> Unit,
    onCameraReceived: (CameraTorchController) -> Unit
) {
    Box(
        modifier = Modifier
            .background(colorResource(R.color.design_dark_default_color_on_primary))
    ) {
        // The camera is composed only outside Loading, so entering Loading removes the preview and
        // stops frame callbacks, and leaving it creates a new camera view.
        if (state.mode != ScannerStateMode.Loading) {
            CameraView(
                onCameraFrame = {
                    onAction(ScannerAction.OnCameraFrame(it))
                },
                onCameraReceived = onCameraReceived
            )
        }

        NavigationBar(
            icon = painterResource(R.drawable.ic_m_back),
            iconTint = OzonTheme.colors.ozTextPrimaryNegative,
            onNavigationClick = { onAction(ScannerAction.OnBackClicked) },
            backgroundColor = OzonTheme.colors.ozDimming,
            modifier = Modifier.align(Alignment.TopCenter),
            endContent = {
                IconButton(onClick = { onAction(ScannerAction.OnFlashToggled) }) {
                    // The icon follows state.isFlashToggled, not the torch itself, so a click
                    // changes it only once the handler updates the state.
                    if (state.isFlashToggled) {
                        Image(
                            painter = painterResource(R.drawable.scanner_ic_flash_on_24),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(Color(0xFFFFD600))
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.scanner_ic_flash_off_24),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(Color(0xFFFFFFFF))
                        )
                    }
                }
            }
        )

        // Progress takes the bottom spot that the panel leaves empty in Loading.
        if (state.mode == ScannerStateMode.Loading) {
            Progress(
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }

        // The frame stays visible in every mode and is only dimmed to 0.2 alpha in Loading.
        Image(
            painter = painterResource(R.drawable.scanner_image_rect),
            contentDescription = null,
            modifier = Modifier
                .height(205.dp)
                .padding(16.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            alpha = if (state.mode == ScannerStateMode.Loading) 0.2f else 1f
        )

        // The factory runs once and update reruns when state changes, so the same panel instance
        // carries leftovers from earlier modes into each branch.
        AndroidView(
            factory = { context ->
                ScannerPanelView(context).apply {
                    // The background is set once here; later branches change only its tint.
                    setBackgroundResource(R.drawable.shape_round_rect_8dp)
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)
                .fillMaxWidth()
                .height(56.dp),
            update = { panel ->
                when (state.mode) {
                    // Resets the tint and the visibility of every child explicitly, since another
                    // mode may have changed them.
                    ScannerStateMode.ViewFinder -> {
                        ViewTextHelpers.show(panel)
                        panel.backgroundTintList = ViewTextHelpers.themeColorStateList(panel, R.attr.colorOnPrimary)
                        val binding = panel.binding
                        ViewTextHelpers.show(binding.hintText)
                        ViewTextHelpers.hide(binding.connectionImage)
                        ViewTextHelpers.hide(binding.detailButton)
                        ViewTextHelpers.hide(binding.messageText)
                    }

                    ScannerStateMode.FoundPosting -> {
                        ViewTextHelpers.show(panel)
                        // With a null status the panel is shown but keeps whatever content it had
                        // before.
                        state.status?.let { status ->
                            panel.showDetail(
                                status = status
                            ) { onAction(ScannerAction.OnDetailClicked(status = status)) }
                        }
                    }

                    // Hiding the panel here leaves the bottom area to Progress.
                    ScannerStateMode.Loading -> ViewTextHelpers.hide(panel)

                    ScannerStateMode.Error -> {
                        ViewTextHelpers.show(panel)
                        // A null message becomes an empty string instead of skipping the call.
                        panel.showMessage(
                            message = state.message?.resolve(panel.context).orEmpty()
                        )
                    }

                    ScannerStateMode.NoInternet -> {
                        ViewTextHelpers.show(panel)
                        panel.showNoInternet()
                    }
                }
            }
        )
    }
}
