/*
 * Fetches a carriage's barcode image and value, or returns null when it is not due. The checks run
 * in order: feature flag, missing detail, missing carriageId, then the act type, shipped status
 * and container-label rule. Only when all of them pass does it call the carriage API with the
 * carriage and company ids. It then decodes the Base64 file content into a Bitmap and wraps it
 * with the barcode string.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain

import android.graphics.BitmapFactory
import android.util.Base64
import carriage.CarriageBarcodeVO
import carriage.CarriageDetailVO
import util.isFeatureDisabled
import carriagedata.CarriageRepository
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest

class DownloadBarcodeUseCase(
    private val carriageRepository: CarriageRepository,
) {

    /**
     * Получаем штрихкод конкретной перевозки.
     */
    suspend fun execute(carriageDetailVO: CarriageDetailVO?): CarriageBarcodeVO? {

        if (isFeatureDisabled(OperationsFeatureFlags.CARRIAGE_BARCODE)) return null

        if (carriageDetailVO == null) return null

        val carriageId = carriageDetailVO.carriageId

        if (carriageId == null) return null

        val actTypeVO = carriageDetailVO.actTypeVO
        val containersCount = carriageDetailVO.carriageDetailHeaderVO.containersCount

        // A null container count is treated as zero, so such a carriage counts as having no
        // containers.
        val hasContainers: Boolean = (containersCount ?: 0) > 0
        val carriageStatus = carriageDetailVO.carriageStatus

        // A carriage with containers also needs its container label printed
        val isFairRequirements: Boolean =
            actTypeVO.isOzonDigital && carriageStatus.isShipped() &&
                    !(hasContainers && !carriageDetailVO.isContainerLabelPrinted)

        // For example, containersCount 3 with isContainerLabelPrinted false makes
        // isFairRequirements false, so null is returned and no request is sent.
        return if (isFairRequirements) {
            val companyId: String = carriageRepository.companyIdProvider.getCompanyId() ?: ""
            val request = CommonCarriageRequest(carriageId, companyId)
            val response = carriageRepository.carriageApi.getCarriageBarcode(request)
            val barcodeBase64 = response.file.fileContent

            val imageArray: ByteArray = Base64.decode(barcodeBase64, Base64.DEFAULT)
            val imageBitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.size)
            CarriageBarcodeVO(
                bitmap = imageBitmap,
                barcode = response.barcode,
            )
        } else {
            null
        }
    }
}
