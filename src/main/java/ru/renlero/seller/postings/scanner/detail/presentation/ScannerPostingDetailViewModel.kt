/*
 * Builds the detail screen state for one scanned posting. When the event carrying a posting id
 * arrives, the posting is looked up in the in-memory scanner storage. Its cutoff is formatted as a
 * day, month-name and year text, and a caption is chosen from its scanner status. The result
 * replaces the whole view state, so the storage must already hold the posting before the event is
 * sent.
 */
package ru.renlero.seller.postings.scanner.detail.presentation

import app.scanner2.ScannerComponents as ScannerRepository
import ru.renlero.seller.postings.scanner.common.data.model.ScannerStatus
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.utils.formatDateTime
import app.core.time.UiText

// Этот файл — класс ScannerPostingDetailViewModel при открытии отправления: детали отправления
class ScannerPostingDetailViewModel(
  private val scannerRepository: ScannerRepository
) : FlowViewModel<ScannerDetailState, ScannerDetailEvent>(ScannerDetailState()) {

  override val screenName: String = "scanner_posting"

  override fun handleAction(action: ScannerDetailEvent) {
    when (action) {
      is ScannerDetailEvent.OnPostingIdTaken -> {
        val postingId = action.id
        val postings = scannerRepository.scannerStorage.items
        // Only the cached list is searched, with no server fallback; a missing id makes error
        // throw IllegalStateException carrying the list size.
        val postingFromList = postings.find { postingId == it.id }
          ?: error("Posting not found: postings size = ${postings.size}")
        // A null cutoff yields an empty date, which forces an empty caption whatever the status
        // is.
        val cutoffDate = postingFromList.cutoff?.formatDateTime("d MMMM yyyy") ?: ""
        val captionMessage: UiText =
          if (cutoffDate.isNotEmpty()) {
            // With a date present, every status is covered; only SHIP_LATER puts the formatted
            // date into its caption, and NOT_FOUND gets an empty caption.
            when (postingFromList.scannerStatus) {
              ScannerStatus.SHIP_TODAY -> UiText.ResourceText(R.string.scanner_caption_ship_today_message)
              ScannerStatus.SHIP_LATER -> UiText.ArgumentsText(
                R.string.scanner_caption_ship_later_message,
                listOf(cutoffDate)
              )

              ScannerStatus.ACCEPT_ACT -> UiText.ResourceText(R.string.scanner_caption_accept_act_message)
              ScannerStatus.NOT_ACCEPTED -> UiText.ResourceText(R.string.scanner_caption_not_accepted_message)
              ScannerStatus.ERROR -> UiText.ResourceText(R.string.scanner_caption_error_message)
              ScannerStatus.DELIVERING -> UiText.ResourceText(R.string.scanner_caption_delivering_message)
              ScannerStatus.DELIVERED -> UiText.ResourceText(R.string.scanner_caption_delivered_message)
              ScannerStatus.ARBITRATION -> UiText.ResourceText(R.string.scanner_caption_arbitration_message)
              ScannerStatus.CANCELLED_BY_BUYER -> UiText.ResourceText(R.string.scanner_caption_canceled_by_buyer_message)
              ScannerStatus.CANCELLED_BY_OZON -> UiText.ResourceText(R.string.scanner_caption_canceled_by_ozon_message)
              ScannerStatus.NOT_FOUND -> UiText.EMPTY
            }
          } else {
            UiText.EMPTY
          }
        // A fresh state is built rather than a copy of the current one, so any other state fields
        // fall back to their defaults.
        setViewState(
          ScannerDetailState(
            shippingDate = cutoffDate,
            products = postingFromList.products,
            caption = captionMessage
          )
        )
      }
    }
  }
}
