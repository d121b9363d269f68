/*
 * Lists every user action the barcode printing screen can send through its dispatch callback. The
 * objects carry no data, while the data classes carry the typed text, an Android context for the
 * open action, or the screen arguments.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import android.content.Context
import app.screens.BarcodePrintingScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class BarcodePrintingEvent {
    object OnPrinterTypeChanged : BarcodePrintingEvent()

    data class OnTextInput(
        val text: String
    ) : BarcodePrintingEvent()

    object OnPrintClicked : BarcodePrintingEvent()

    object OnDownloadClicked : BarcodePrintingEvent()

    data class OnOpenClicked(val context: Context) : BarcodePrintingEvent()

    object OnRetryClicked : BarcodePrintingEvent()

    object OnCloseClicked : BarcodePrintingEvent()

    object OnBackClicked : BarcodePrintingEvent()

    object OnDismissed : BarcodePrintingEvent()

    data class OnArgsTaken(val args: ScreenArgs<BarcodePrintingScreen>) : BarcodePrintingEvent()
}
