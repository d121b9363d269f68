/*
 * Builds the Compose UI for a datamatrix scanning screen. Layers are stacked in this order: the
 * camera preview or a permission check, a dimming overlay with a centered 208 dp window, an app
 * bar with a back button and a flashlight toggle, the product title, a swipeable bottom snackbar,
 * and a retry button. Everything drawn comes from ScannerDatamatrixState, and every event goes out
 * through onAction. Besides clicks, some events are raised by composition: the permission check
 * reports ShowLoading or ShowSnackbarWithButton, and the title reports ProductTitleLoaded. When
 * isError is set, the whole screen is dimmed and the scan square is hidden.
 */
package ru.renlero.seller_app.postings.scanner.presentation.datamatrix

import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import io.fotoapparat.Fotoapparat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.CameraViewCompose
import ru.renlero.seller_app.core.scanner.presentation.CameraSquare
import ru.renlero.seller_app.core.ui.compose.widget.AppBar
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.Snackbar
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainerLocation
import ru.renlero.seller_app.core.ui.compose.widget.TextWithBackground
import ru.renlero.seller_app.reviews.presentation.model.ReviewPopupType
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

@Composable
fun ScannerDatamatrixScreen(
    state: ScannerDatamatrixState,
    onAction: (ScannerDatamatrixAction) -> Unit,
    onCameraReady: (Fotoapparat) -> Unit,
    onSnackbarAction: (() -> Unit)? = null,
) {
    // BoxWithConstraints supplies the maxWidth and maxHeight that DrawFrame reads through this
    // scope, and children declared later draw on top of earlier ones.
    BoxWithConstraints {
        if (state.cameraEnabled) {
            // The preview appears only while cameraEnabled is set; otherwise CameraPermission
            // draws nothing and only reports the permission outcome through onAction.
            CameraViewCompose(onCameraReady, onAction)
        } else {
            CameraPermission(onAction)
        }
        // isError is passed as clipOut, so an error dims the full screen with no clear window.
        DrawFrame(this, state.isError)
        Column {
            Box {
                // Pressing back sends SubmitMark rather than a plain navigation action.
                AppBar(
                    title = R.string.scanner_mandatory_marks_tittle,
                    titleColor = OzonTheme.colors.appBarText,
                    titleType = OzonTheme.typography.appBarTitle,
                    onBackClick = { onAction(ScannerDatamatrixAction.SubmitMark) }
                )
                // Placed in the same Box as the AppBar and aligned TopEnd, so it overlays the
                // bar's right edge; the icon follows isFlashlightOn, not the click itself.
                IconButton(
                    onClick = { onAction(ScannerDatamatrixAction.ToggleFlag) },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Image(
                        painter = painterResource(id =
                            if (state.isFlashlightOn) R.drawable.ic_flashlight_on
                            else R.drawable.ic_flashlight_off
                        ),
                        contentDescription = null
                    )
                }
            }
            ProductsTitle(state, onAction)
        }
        // The square is skipped in error to match the fully dimmed overlay from DrawFrame.
        if (state.isError.not()) {
            CameraSquare(modifier = Modifier.align(Alignment.Center))
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ){
            SwipeableSnackbar(
                type = state.popupType,
                modifier = Modifier.padding(16.dp),
                onSnackbarAction = onSnackbarAction
            )
            // The retry button appears only in error, below the snackbar in this bottom-aligned
            // column.
            if (state.isError) {
                Box(
                    Modifier.background(color = OzonTheme.colors.background)
                ) {
                    LargeButton(
                        text = stringResource(id = R.string.core_scanner_retry_button),
                        modifier = Modifier
                            .padding(16.dp)
                            .wrapContentSize(),
                        state = LargeButtonState.Secondary,
                        onClick = { onAction(ScannerDatamatrixAction.HidePopup) }
                    )
                }
            }
        }
    }
}

@Composable
fun SwipeableSnackbar(type: ReviewPopupType, modifier: Modifier = Modifier, onSnackbarAction: (() -> Unit)? = null) {
    // Any type other than HIDDEN shows the container, so types other than ERROR and
    // PERMISSION_DENIED show it with empty content.
    SwipeablePopupContainer(
        popupState = if (type == ReviewPopupType.HIDDEN) PopupState.HIDDEN else PopupState.SHOWN,
        modifier = modifier,
        containerLocation = SwipeablePopupContainerLocation.BOTTOM,
        content = {
            when (type) {
                ReviewPopupType.ERROR -> {
                    Snackbar(
                        title = stringResource(id = R.string.scanner_mandatory_marks_snackbar_title_error),
                        description = stringResource(id = R.string.scanner_mandatory_marks_snackbar_description_error),
                        icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
                    )
                }
                ReviewPopupType.PERMISSION_DENIED -> {
                    Snackbar(
                        title = stringResource(id = R.string.core_scanner_camera_permission_text),
                        actionText = stringResource(id = R.string.core_scanner_camera_permission_button),
                        onClick = { onSnackbarAction?.invoke() }
                    )
                }
                else -> {}
            }
        }
    )
}

@Composable
fun DrawFrame(scope: BoxWithConstraintsScope, clipOut: Boolean) {
    // These are android.graphics paths, converted with asComposePath at draw time; they are not
    // remembered, so every recomposition rebuilds them.
    val squarePath = Path()
    val rectPath = Path()
    val density = LocalDensity.current
    rectPath.addRect(0f, 0f, with(density) { scope.maxWidth.toPx() }, with(density) { scope.maxHeight.toPx() }, Path.Direction.CW)

    // Example at density 2 on a 360x640 dp box: the full rect is 720x1280 px and the square is 416
    // px, so left = (720-416)/2 = 152 and top = (1280-416)/2 = 432, giving right 568 and bottom
    // 848.
    val squareSize = with(density) { 208.dp.toPx() }
    val left = (with(density) { scope.maxWidth.toPx() } - squareSize) / 2
    val top = (with(density) { scope.maxHeight.toPx() } - squareSize) / 2
    val right = left + squareSize
    val bottom = top + squareSize
    squarePath.addRect(left, top, right, bottom, Path.Direction.CW)
    Canvas(modifier = Modifier.fillMaxSize()) {
        if (clipOut) {
            // In the clipOut case the whole rect gets the same 50% black, with no hole.
            drawPath(rectPath.asComposePath(), Color.Black.copy(alpha = 0.5f))
        } else {
            // Dim everything except the scanning square
            clipPath(squarePath.asComposePath(), ClipOp.Difference) {
                // The Difference clip removes the square's interior from drawing, so the preview
                // shows through there at full brightness.
                drawPath(rectPath.asComposePath(), Color.Black.copy(alpha = 0.5f))
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermission(onAction: (ScannerDatamatrixAction) -> Unit) {
    // The permission state is remembered across recompositions and updates when the permission
    // result changes.
    val cameraPermissionState: PermissionState = rememberPermissionState(android.Manifest.permission.CAMERA)
    // Once permission is granted, ShowLoading is sent a single time while this branch stays in
    // composition, and the early return skips the observer and the rationale check.
    if (cameraPermissionState.hasPermission) {
        LaunchedEffect(Unit) {
            onAction.invoke(ScannerDatamatrixAction.ShowLoading)
        }
        return
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer moves to a new owner if it changes and is
    // removed when this leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = PermissionLifecycleObserver(cameraPermissionState)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The rationale case sends ShowSnackbarWithButton once while it holds; a first-time request or
    // a permanent denial sends nothing from here.
    if (cameraPermissionState.shouldShowRationale) {
        LaunchedEffect(Unit) {
            onAction.invoke(ScannerDatamatrixAction.ShowSnackbarWithButton)
        }
    }
}

@Composable
fun ProductsTitle(state: ScannerDatamatrixState, onAction: (ScannerDatamatrixAction) -> Unit) {
    // Sent when this title enters composition and whenever the title changes.
    LaunchedEffect(state.productTitle) {
        onAction.invoke(ScannerDatamatrixAction.ProductTitleLoaded)
    }
    // A null title is shown as empty text, yet ProductTitleLoaded is still sent for it.
    val inputProductTitle = state.productTitle ?: ""
    TextWithBackground(
        backgroundColor = OzonTheme.colors.background,
        text = inputProductTitle,
        typography = OzonTheme.typography.body,
        textColor = OzonTheme.colors.text,
    )
}

/**
 * Preview with the default state and no-op callbacks, leaving onSnackbarAction null.
 */
@Preview
@Composable
private fun ScannerDatamatrixScreenPreview() {
    OzonTheme {
        ScannerDatamatrixScreen(
            state = ScannerDatamatrixState(),
            onAction = {},
            onCameraReady = {},
        )
    }
}
