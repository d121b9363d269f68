/*
 * Resolves a scanned barcode to a posting and turns its scanner status into a panel message plus
 * accent and background colors. The cached storage is searched first, matching the log barcode,
 * the web barcode or the posting id. On a miss, the server is asked and its answer is added to the
 * cache, so later scans of the same barcode are served locally.
 */
package ru.renlero.seller.postings.scanner.master.domain

import posting.PostingStatus
import app.scanner2.ScannerComponents as ScannerRepository
import ru.renlero.seller.postings.scanner.common.data.model.PostingsInfoRequest
import ru.renlero.seller.postings.scanner.common.data.model.ScannerPosting
import ru.renlero.seller.postings.scanner.common.data.model.ScannerStatus
import ru.renlero.seller_app.R

// Этот файл — класс GetPostingStatusByBarcodeUseCase, который ищет отправление по баркоду в кэше или на сервере и возвращает его статус
class GetPostingStatusByBarcodeUseCase(
  private val scannerRepository: ScannerRepository,
  private val mapPostingInfoToStatusUseCase: MapPostingInfoToStatusUseCase
) {

  suspend fun execute(barcode: String): PostingStatus {
    val posting = scannerRepository.scannerStorage.items.find {
      barcode == it.logBarcode || barcode == it.webBarcode || barcode == it.id
    } ?: findPostingInServerAndCache(barcode = barcode)
    // Several statuses share a message: DELIVERING and DELIVERED both show the delivered message,
    // and both cancellation statuses show the canceled message in tomato on white.
    val (messageRes, accentColorRes, bgColorRes) = when (posting.scannerStatus) {
      ScannerStatus.SHIP_TODAY -> Triple(
        R.string.scanner_panel_ship_today_message,
        R.color.greenLight,
        R.color.white
      )

      ScannerStatus.SHIP_LATER -> Triple(
        R.string.scanner_panel_ship_later_message,
        R.color.graphYellow,
        R.color.darkSpace
      )

      ScannerStatus.ACCEPT_ACT -> Triple(
        R.string.scanner_panel_accept_act_message,
        R.color.graphYellow,
        R.color.darkSpace
      )

      ScannerStatus.NOT_ACCEPTED -> Triple(
        R.string.scanner_panel_not_accepted_message,
        R.color.graphYellow,
        R.color.darkSpace
      )

      ScannerStatus.ERROR -> Triple(
        R.string.scanner_panel_error_message,
        R.color.graphYellow,
        R.color.darkSpace
      )

      ScannerStatus.DELIVERING -> Triple(
        R.string.scanner_panel_delivered_message,
        R.color.graphYellow,
        R.color.darkSpace
      )

      ScannerStatus.DELIVERED -> Triple(
        R.string.scanner_panel_delivered_message,
        R.color.graphYellow,
        R.color.darkSpace
      )

      ScannerStatus.ARBITRATION -> Triple(
        R.string.scanner_panel_arbitration_message,
        R.color.tomato,
        R.color.white
      )

      ScannerStatus.CANCELLED_BY_OZON -> Triple(
        R.string.scanner_panel_canceled_message,
        R.color.tomato,
        R.color.white
      )

      ScannerStatus.CANCELLED_BY_BUYER -> Triple(
        R.string.scanner_panel_canceled_message,
        R.color.tomato,
        R.color.white
      )

      // A posting with NOT_FOUND status makes execute throw IllegalArgumentException, so callers
      // must expect it.
      ScannerStatus.NOT_FOUND -> throw IllegalArgumentException("Can't handle STATUS_NOT_FOUND")
    }
    return PostingStatus(posting.id, messageRes, accentColorRes, bgColorRes)
  }

  /**
   * If the server call throws, the exception leaves execute and nothing is cached.
   */
  private suspend fun findPostingInServerAndCache(barcode: String): ScannerPosting =
    scannerRepository.scannerApi.getPostingInfo(PostingsInfoRequest(barcode))
      .also { posting ->
        scannerRepository.scannerStorage.apply {
          // Locking on the storage object matches the lock used when today's postings are
          // reloaded, so a clear-and-refill cannot interleave with this update.
          synchronized(this) {
            // Reaching 1500 entries drops the whole cache first; at exactly 1500 items, the next
            // miss leaves one item.
            if (items.size >= 1500) clear()
            // An older copy with the same id is removed so the cache keeps one entry per id, with
            // the fresh one last.
            items.find { it.id == posting.id }?.let { items.remove(it) }
            items.add(posting)
          }
        }
      }
}
