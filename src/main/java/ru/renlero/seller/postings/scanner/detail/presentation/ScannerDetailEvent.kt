/*
 * Defines the single event that the detail screen sends to its view model: a posting id has been
 * received.
 */
package ru.renlero.seller.postings.scanner.detail.presentation

sealed class ScannerDetailEvent {
    data class OnPostingIdTaken(val id: String) : ScannerDetailEvent()
}
