/*
 * Downloads a barcode PDF for a product's sku and passes it on to be saved. Execute runs three
 * steps in a fixed order: check the print settings, request the storage permission if needed, then
 * fetch and save. A failure at any step throws and stops the later steps. Invalid settings
 * therefore never trigger a permission prompt or a network call.
 */
package ru.renlero.seller.products.editCreate.barcode.domain.useCase

import android.Manifest
import android.os.Build
import app.events2.ScrollCapabilityProvider
import permissions.PermissionRequester
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodeSize
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.PrinterType
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller_app.core.AppException
import ru.renlero.seller_app.core.api.system.permissions.PermissionResult
import app.uri.UriBuilder

class GetBarcodePdfUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val validator: BarcodeSettingsValidator,
    private val permissionsRepository: PermissionRequester,
    private val savePdfUseCase: UriBuilder
) {
    suspend fun execute(
        productId: Long,
        sku: String,
        pageCount: Int,
        size: BarcodeSize?,
        printerType: PrinterType?
    ) {
        // This throws on a null printer type or size, which is why the later non-null assertions
        // cannot fail.
        validate(printerType, pageCount, size)

        requestWriteStoragePermissionIfDenied()

        getAndSaveBarcodePdf(productId, sku, pageCount, size!!, printerType!!)
    }


    private suspend fun getAndSaveBarcodePdf(
        productId: Long,
        sku: String,
        pageCount: Int,
        size: BarcodeSize,
        printerType: PrinterType
    ) {
        // The size reaches the repository as separate width and height values.
        val result =
            productEditCreateRepository.getBarcodePdf(productId, sku, pageCount, size.width, size.height, printerType)

        // The file is built from the sku and the fetched PDF.
        savePdfUseCase.buildUri(sku, result)
    }

    /**
     * Запрашивает разрешение на запись в память, если оно требуется; при отказе бросает исключение
     */
    private suspend fun requestWriteStoragePermissionIfDenied() {
        // Only the DENIED result stops the download, and any other result lets it continue.
        if (isPermissionRequired()) {
            val permissionStatus = permissionsRepository.requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                false
            )
            if (permissionStatus == PermissionResult.DENIED) {
                // This is an IllegalStateException rather than a BarcodeValidateException, so
                // callers can tell a refused permission apart from bad settings.
                val exception = IllegalStateException("При скачивании pdf пользователь не дал разрешение WRITE_EXTERNAL_STORAGE для версии API = ${Build.VERSION.SDK_INT}")
                throw exception
            }
        }
    }

    /**
     * The permission counts as required whenever ScrollCapabilityProvider.canScrollVertically()
     * returns false.
     */
    private fun isPermissionRequired() =
        !ScrollCapabilityProvider.canScrollVertically()

    private fun validate(printerType: PrinterType?, pageCount: Int, size: BarcodeSize?) {
        when (printerType) {
            PrinterType.A4 -> {
                // Only A4 checks the page count. A count of 0 with A4 throws, while any other
                // printer type accepts any count.
                if (pageCount <= 0) {
                    val exception = BarcodeSettingsValidator.BarcodeValidateException("Quantity can't be $pageCount, while printer type is $printerType")
                    throw exception
                }
            }
            // The printer type is checked before the size, so when both are missing the message
            // reports the printer type.
            null -> {
                val exception = BarcodeSettingsValidator.BarcodeValidateException("Printer type is missing")
                throw exception
            }
            else -> {}
        }
        if (size == null) {
            val exception = BarcodeSettingsValidator.BarcodeValidateException("Barcode size is missing")
            throw exception
        }
    }

    class BarcodeSettingsValidator {
        /**
         * Extends AppException, so it travels through the app's own exception hierarchy.
         */
        class BarcodeValidateException(message: String) : AppException(message)
    }
}
