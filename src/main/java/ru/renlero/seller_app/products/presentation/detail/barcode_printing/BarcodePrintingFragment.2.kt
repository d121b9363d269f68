/*
 * Draws the barcode printing screen in Compose: a navigation bar, a printer type radio group, an
 * A4-only block of size cards and a numeric count field, a status popup and a bottom download
 * button. The composable keeps no printer or size choice of its own; it only reads
 * `BarcodePrintingState`, and each selection goes out through `onAction`, so the caller must send
 * back an updated state before the UI reflects it. The one piece of local state is the typed
 * count, which reaches the caller only through `onDownloadClicked`, either from the keyboard Done
 * action or from the button.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.widgets.RadioGroup
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.products.presentation.detail.barcode_printing.widgets.disableableButton
import ru.renlero.seller_app.products.presentation.detail.barcode_printing.widgets.sizeCard
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.PopupButton
import ru.renlero.uikit.widgets.PopupButtonList
import ru.renlero.uikit.widgets.TextInputField
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

/**
 * Emits three sibling roots (the main column, the popup container and the bottom button box)
 * straight into the caller's layout, so their relative placement depends on the parent that hosts
 * this screen.
 */
@Composable
internal fun BarcodePrintingScreen(
    barcode: String,
    state: BarcodePrintingState,
    onDownloadClicked: (count: Int) -> Unit,
    onAction: (BarcodePrintingAction) -> Unit
) {
    // The count is held as a String rather than an Int so that an empty field can be told apart
    // from a number. `rememberSaveable` keeps it across configuration changes, and because it
    // lives outside `AnimatedVisibility` it also survives switching from A4 to tape and back.
    val count = rememberSaveable { mutableStateOf("") }
    // The density is captured here because the slide lambdas must turn 26.dp into pixels. The
    // negative offset makes the A4 block slide in from above and leave upward.
    val animationDp = LocalDensity.current
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        NavigationBar(title = barcode, onBackButtonClicked = { onAction(BarcodePrintingAction.Back) })
        Text(
            text = stringResource(R.string.product_detail_barcode_pick_printer_title),
            color = OzonTheme.colors.textPrimary,
            style = OzonTheme.typography.heading,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 26.dp)
        )
        // Each option carries its `PrinterType`, so the click handler below can recover the choice
        // from the item it gets back.
        RadioGroup(
            Modifier.padding(top = 8.dp),
            listOf(
                PrinterTypeRadioButton(
                    PrinterType.BarcodeTape,
                    stringResource(R.string.product_detail_barcode_printer_special_label),
                    true
                ),
                PrinterTypeRadioButton(
                    PrinterType.A4,
                    stringResource(R.string.product_detail_barcode_printer_regular_label),
                    false,
                )
            )
        ) {
            // The cast relies on `RadioGroup` handing back one of the items built just above. Each
            // printer type maps to exactly one action.
            when ((it as PrinterTypeRadioButton).type) {
                is PrinterType.A4 -> onAction(BarcodePrintingAction.SelectA4)
                is PrinterType.BarcodeTape -> onAction(BarcodePrintingAction.SelectBarcodeTape)
            }
        }
        // The size cards and count field exist only for A4. In the tape case the user cannot enter
        // a count, which is why the download paths send 0 for tape.
        AnimatedVisibility(
            visible = state.printerType is PrinterType.A4,
            enter = slideInVertically { -with(animationDp) { 26.dp.roundToPx() } } + fadeIn(),
            exit = slideOutVertically { -with(animationDp) { 26.dp.roundToPx() } } + fadeOut()
        ) {
            Column(modifier = Modifier.padding(top = 16.dp)) {
                Text(
                    text = stringResource(R.string.product_detail_barcode_pick_barcode_size_title),
                    color = OzonTheme.colors.textSecondary,
                    style = OzonTheme.typography.subheading,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                )
                Row(
                    Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp)
                        .fillMaxWidth(),
                    Arrangement.Start,
                    Alignment.CenterVertically
                ) {
                    // All three cards use weight 1f, so they split the row width equally. The 4.dp
                    // paddings add up to an 8.dp gap between neighbouring cards. Each card's
                    // background switches to the selected colour only when `state.size` is that
                    // card's size.
                    sizeCard(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp),
                        if (state.size is BarcodeSize.Small) {
                            OzonTheme.colors.selectedBackground
                        } else {
                            OzonTheme.colors.defaultBackground
                        },
                        stringResource(
                            R.string.product_detail_barcode_size_placeholder,
                            BarcodeSize.Small.width,
                            BarcodeSize.Small.height
                        ),
                        stringResource(R.string.product_detail_barcode_size_small_label),
                        onClick = {
                            onAction(BarcodePrintingAction.SelectSmall)
                        }
                    )
                    // The middle card pads on both sides, while the outer cards pad only on their
                    // inner side.
                    sizeCard(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp, end = 4.dp),
                        if (state.size is BarcodeSize.Medium) {
                            OzonTheme.colors.selectedBackground
                        } else {
                            OzonTheme.colors.defaultBackground
                        },
                        stringResource(
                            R.string.product_detail_barcode_size_placeholder,
                            BarcodeSize.Medium.width,
                            BarcodeSize.Medium.height
                        ),
                        stringResource(R.string.product_detail_barcode_size_medium_label),
                        onClick = {
                            onAction(BarcodePrintingAction.SelectMedium)
                        }
                    )
                    // The card labels are formatted from the width and height held by each
                    // `BarcodeSize` object, so changing those values changes the displayed text.
                    sizeCard(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        if (state.size is BarcodeSize.Large) {
                            OzonTheme.colors.selectedBackground
                        } else {
                            OzonTheme.colors.defaultBackground
                        },
                        stringResource(
                            R.string.product_detail_barcode_size_placeholder,
                            BarcodeSize.Large.width,
                            BarcodeSize.Large.height
                        ),
                        stringResource(R.string.product_detail_barcode_size_large_label),
                        onClick = {
                            onAction(BarcodePrintingAction.SelectLarge)
                        }
                    )
                }
                TextInputField(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 70.dp)
                        .fillMaxWidth(),
                    value = count.value,
                    onValueChange = {
                        // We want to keep input and only process numbers
                        if (it.toIntOrNull() != null || it.isEmpty()) {
                            // Only empty text or text that parses as an Int is stored. For example
                            // "12" is kept, and typing "12a" leaves "12". `toIntOrNull` also
                            // accepts "-3` and rejects "3000000000" because it exceeds
                            // `Int.MAX_VALUE`. So every non-empty stored value parses with
                            // `toInt`.
                            count.value = it
                        }
                    },
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Number,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (state.printerType is PrinterType.BarcodeTape || count.value.isNotEmpty()) {
                                // This uses the same guard as the button's active flag, so Done
                                // does nothing for A4 while the field is empty. `toInt` cannot
                                // throw here, because the guard ensures the text is non-empty and
                                // `onValueChange` stored only parseable text.
                                onDownloadClicked(if (state.printerType is PrinterType.BarcodeTape) 0 else count.value.toInt())
                            }
                        }
                    ),
                    label = stringResource(R.string.product_detail_barcode_quantity_hint)
                )
            }
        }
    }
    // Creating container for popup
    SwipeablePopupContainer(
        popupState = when (state.popupState) {
            // Three popup states show the container and any other value hides it. This mapping
            // must stay in step with the `when` below, which draws content only for the same three
            // states.
            BarcodePrintengPopupState.DOWNLOAD_COMPLETE,
            BarcodePrintengPopupState.DOWNLOADING,
            BarcodePrintengPopupState.ERROR -> PopupState.SHOWN
            else -> PopupState.HIDDEN
        }
    ) {
        // This modifier is shared by all three disclaimers so that they sit with identical insets
        // inside the popup.
        val disclaimerModifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 8.dp)
        // The `else` branch draws nothing, which matches the HIDDEN mapping above.
        when (state.popupState) {
            // Only the completed-download popup offers a button, and it sends `Open` for the
            // caller to handle.
            BarcodePrintengPopupState.DOWNLOAD_COMPLETE -> {
                Disclaimer(
                    modifier = disclaimerModifier,
                    type = DisclaimerType.POSITIVE,
                    text = R.string.product_detail_barcode_printing_download_complete,
                    buttons = PopupButtonList(
                        listOf(
                            PopupButton(
                                text = stringResource(R.string.product_detail_barcode_printing_open),
                                onClick = {
                                    onAction(BarcodePrintingAction.Open)
                                }
                            )
                        ),
                        Orientation.Horizontal
                    )
                )
            }
            // The downloading message has no buttons, so it stays until the caller changes
            // `popupState`.
            BarcodePrintengPopupState.DOWNLOADING -> {
                Disclaimer(
                    modifier = disclaimerModifier,
                    type = DisclaimerType.POSITIVE,
                    text = R.string.product_detail_barcode_printing_start_download
                )
            }
            // An error uses the NEGATIVE style and, like the downloading state, offers no action.
            BarcodePrintengPopupState.ERROR -> {
                Disclaimer(
                    modifier = disclaimerModifier,
                    type = DisclaimerType.NEGATIVE,
                    text = R.string.product_detail_barcode_printing_download_error
                )
            }
            else -> Unit
        }
    }
    // `BottomCenter` pins the download button to the bottom of whatever space the parent gives
    // this box.
    Box(contentAlignment = Alignment.BottomCenter) {
        // The button is enabled for tape at any time, and for A4 only once a count has been typed.
        disableableButton(
            modifier = Modifier.padding(bottom = 16.dp),
            active = state.printerType is PrinterType.BarcodeTape || count.value.isNotEmpty(),
            stringResource(R.string.product_detail_barcode_download_button)
        ) {
            // Tape always reports 0, even if a count was typed earlier under A4. For example, with
            // "5" typed, A4 sends 5 and tape sends 0.
            onDownloadClicked(if (state.printerType is PrinterType.BarcodeTape) 0 else count.value.toInt())
        }
    }
}

/**
 * The preview uses an empty barcode and a default state, so it shows whatever printer type and
 * popup state `BarcodePrintingState()` starts with.
 */
@Preview
@Composable
private fun PreviewBarcodePrintingScreen() {
    OzonTheme {
        BarcodePrintingScreen(
            barcode = "",
            state = BarcodePrintingState(),
            onDownloadClicked = {},
            onAction = {}
        )
    }
}
