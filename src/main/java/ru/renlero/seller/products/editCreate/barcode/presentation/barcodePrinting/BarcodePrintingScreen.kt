/*
 * Draws the printer choice screen, reads everything it shows from viewState, and turns each tap
 * into a BarcodePrintingEvent passed to dispatch. The view state decides whether the loader covers
 * the options, whether the A4 area is visible and which result banner appears. Results queue in
 * viewState.sideEffects, and the screen shows the head of that list. When the banner is swiped
 * away, the screen removes that result itself, and the recomposition brings up the next one.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.RadioGroup
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

/**
 * Apart from removing a dismissed result from the list it was given, the screen keeps no state of
 * its own.
 */
@Composable
fun BarcodePrintingScreen(
    title: String,
    viewState: BarcodePrintingViewState,
    dispatch: (BarcodePrintingEvent) -> Unit
) {
    val context = LocalContext.current
    val colors = OzonTheme.colors
    val typography = OzonTheme.typography
    Column(modifier = Modifier.background(colors.ozBgSecondary).fillMaxSize()) {
        NavigationBarWithOptionalIcon(
            title = title,
            onBackPressed = { dispatch(BarcodePrintingEvent.OnBackClicked) }
        )
        // Weight 1 gives this box all the height left after the bar and the button, which keeps
        // the download button pinned at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            Column {
                Text(
                    text = stringResource(R.string.product_detail_barcode_pick_printer_title),
                    modifier = Modifier.padding(start = 16.dp, top = 26.dp, end = 16.dp),
                    color = colors.ozTextPrimary,
                    style = typography.bodyLBold
                )

                val items = listOf(
                    PrinterTypeRadioButton(
                        PrinterType.BarcodeTape,
                        labelText = stringResource(R.string.product_detail_barcode_printer_special_label),
                        isChecked = true
                    ),
                    PrinterTypeRadioButton(
                        PrinterType.A4,
                        labelText = stringResource(R.string.product_detail_barcode_printer_regular_label),
                        isChecked = false
                    )
                )
                RadioGroup(
                    modifier = Modifier.padding(top = 8.dp),
                    list = items,
                    onItemClick = { dispatch(BarcodePrintingEvent.OnPrinterTypeChanged) }
                )

                val density = LocalDensity.current
                // Each slide lambda receives the content height in pixels. Negated, it makes the
                // panel start or end one full height above its place, so a 120 px panel slides
                // between -120 and 0.
                AnimatedVisibility(
                    visible = viewState.printerType is PrinterType.A4,
                    enter = slideInVertically { with(density) { -it.toDp().roundToPx() } } + fadeIn(),
                    exit = slideOutVertically { with(density) { -it.toDp().roundToPx() } } + fadeOut()
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The loader is drawn after the column inside the same Box, so it covers the options
            // while loading.
            if (viewState.state == BarcodePrintingStates.Loading) {
                FullscreenLoader()
            }
        }

        Box(contentAlignment = Alignment.BottomCenter) {
            AppButtonLWithSubtitle(
                text = stringResource(R.string.product_detail_barcode_download_button),
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                dispatch(BarcodePrintingEvent.OnDownloadClicked)
            }
        }
    }

    // Only the first pending result is shown; it is removed from the list once dismissed.
    val printResult = viewState.sideEffects.firstOrNull()
    // The container is keyed by the result's uuid, and its dismiss callback removes exactly that
    // instance from the shared list.
    printResult?.let { result ->
        SwipeableBradeLinContainer(
            modifier = Modifier.padding(horizontal = 8.dp),
            key = result.uuid,
            onDismiss = { viewState.sideEffects.remove(result) }
        ) {
            PrintResultContent(printResult = result) {
                // The context captured from LocalContext at the top of the screen is handed to the
                // event, so the handler has an Android context to work with.
                dispatch(BarcodePrintingEvent.OnOpenClicked(context))
            }
        }
    }
}
