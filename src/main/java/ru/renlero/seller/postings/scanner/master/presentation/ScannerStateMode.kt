/*
 * Five screen modes; ScannerScreen picks camera, progress and panel from each.
 */
package ru.renlero.seller.postings.scanner.master.presentation

enum class ScannerStateMode {
    FoundPosting,
    Loading,
    ViewFinder,
    Error,
    NoInternet
}
