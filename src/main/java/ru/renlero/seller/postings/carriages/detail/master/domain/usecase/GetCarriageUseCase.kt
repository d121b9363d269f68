package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import carriagedata.CarriageRepository
import carriage.detail.CarriageDetailTitleMapper
import carriage.CarriageDetailHeaderVO
import carriage.CarriageDetailVO
import postings.carriages.mapping.ActTypeMapper
import postings.carriages.mapping.CarriageStatusMapper
import ru.renlero.seller.postings.carriages.list.master.model.request.CarriageDetailRequest
import app.core.time.UiText

class GetCarriageUseCase(
    private val carriageRepository: CarriageRepository,
    private val detailMapper: CarriageDetailTitleMapper,
    private val statusCarriageMapper: CarriageStatusMapper,
    private val actTypeMapper: ActTypeMapper,
) {

    /**
     * Fetches or creates the act for a delivery method and departure date, and returns a title
     * built from the departure date paired with the act's detail model.
     */
    suspend fun execute(
        deliveryMethodId: String,
        departureDate: String,
    ): Pair<UiText.ArgumentsText, CarriageDetailVO> {
        // A missing company id becomes an empty string.
        val companyId = carriageRepository.companyIdProvider.getCompanyId().orEmpty()
        val carriageDetailRequest = CarriageDetailRequest(
            companyId = companyId,
            deliveryMethodId = deliveryMethodId,
            departureDate = departureDate,
        )
        val carriage = carriageRepository.api.createOrGetCarriage(
            carriageDetailRequest
        )
        // The status is mapped twice: this state gives the header label and background colour,
        // while the status model below is mapped separately from the same value.
        val status = statusCarriageMapper.toCarriageStateStatus(carriage.status)
        val headerInfo = CarriageDetailHeaderVO(
            statusText = status.getLabel(),
            statusBgColor = status.getBackgroundColor(),
            containersCount = carriage.containersCount,
        )

        // The title comes from the departure date in the response, not from the date passed in.
        val departureTitle = CarriageDetailTitleMapper.toDetailTitle(carriage.departureDate)

        // The cancel flag is read from the response's cancel availability, so the detail model
        // carries only its boolean.
        return departureTitle to CarriageDetailVO(
            carriageId = carriage.carriageId,
            deliveryMethodId = carriage.deliveryMethodId,
            carriageDetailHeaderVO = headerInfo,
            carriageStatus = statusCarriageMapper.toCarriageStatusVO(carriage.status),
            isContainerLabelPrinted = carriage.isContainerLabelPrinted,
            actTypeVO = actTypeMapper.toActTypeVO(carriage.actTypeDTO),
            isWaybillEnabled = carriage.isWaybillEnabled,
            isCancelEnabled = carriage.cancelAvailability.isCancelAvailable,
        )
    }
}
