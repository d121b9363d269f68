package ru.renlero.seller.postings.scanner.master.domain

import app.scanner2.ScannerComponents as ScannerRepository

// Этот файл загружает отпраления с сервера и сохраняет их в кэш
class LoadTodayPostingsInfoUseCase(private val scannerRepository: ScannerRepository) {

  suspend fun execute() {
    scannerRepository.scannerApi.getPostingsToday()
      .also { postings ->
        scannerRepository.scannerStorage.apply {
          // Under the storage lock, the server list fully replaces the cache and no earlier entry
          // survives.
          synchronized(this) {
            clear()
            items.addAll(postings)
          }
        }
      }
  }
}
