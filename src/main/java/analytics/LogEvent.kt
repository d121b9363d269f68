package analytics

/**
 * Logs the event named [name] with the app's shared analytics: a choice the user made on a screen (the company
 * switch dialog's buttons, saving a barcode), sent as the click [reportClick] sends.
 */
fun Analytics.Companion.logEvent(name: String) {
    reportClick(name)
}
