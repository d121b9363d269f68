/*
 * Converts one carriage response DTO into the CarriageItem shown in the list. It resolves the
 * status and then picks the count label and value based on whether the act is empty. Critical and
 * warning errors are folded into at most two display errors, each with its own icon and color, and
 * CarriageErrorMapper writes the text of each. The tap action, clickability and error visibility
 * are all derived from the same raw error list.
 */
package ru.renlero.seller.postings.carriages.list.master.domain.mapper

import app.core.time.ColorSpec
import app.core.time.UiText
import postings.carriages.mapping.CarriageStatusMapper
import ru.renlero.seller.postings.carriages.list.master.model.response.CarriageDTO
import ru.renlero.seller.postings.carriages.list.master.model.response.ErrorsDTO
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageError
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItem
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItemAction
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageStateStatus
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors

class CarriageMapper(
    private val statusCarriageMapper: CarriageStatusMapper,
    private val carriageErrorMapper: CarriageErrorMapper,
) {

    fun map(carriage: CarriageDTO): CarriageItem {
        val carriageStatus = statusCarriageMapper.toCarriageStateStatus(carriage.carriageStatus)

        // Any status other than ACT_EMPTY_STATUS shows the plain postings count; an empty act
        // shows a packaged-versus-total pair formatted through a string resource.
        val (postingsTitle, postingsValue) = if (carriageStatus != CarriageStateStatus.ACT_EMPTY_STATUS) {
            UiText.ResourceText(R.string.carriage_list_postings_in_act_count) to UiText.PlainText(
                carriage.postingsCount.toString()
            )
        } else {
            // Packaged total is mandatory plus optional packaged, e.g. 3 mandatory and 2 optional
            // packaged give 5.
            val value = carriage.mandatoryPackagedCount.plus(carriage.optionalPackagedCount)
            // This adds optionalPackagedCount to mandatoryPostingsCount, e.g. 10 mandatory
            // postings and 2 optional packaged give 12, so the pair above reads 5 and 12.
            val countMandatory = carriage.mandatoryPostingsCount.plus(carriage.optionalPackagedCount)
            UiText.ResourceText(R.string.carriage_list_packaged_postings_count_title) to UiText.ArgumentsText(
                resId = R.string.carriage_list_packaged_postings_count_value,
                args = listOf(
                    value, countMandatory
                )
            )
        }

        // Null or empty errors give an empty list. Otherwise critical errors come first and
        // warnings second, and each group is merged into one entry. Errors with any other status,
        // such as INFO, add no entry.
        val errors = carriage.errors.let {
            if (it.isNullOrEmpty()) {
                emptyList()
            } else {
                val errorsList = mutableListOf<CarriageError>()

                val criticalErrors: ArrayList<ErrorsDTO> =
                    it.filterTo(arrayListOf()) { it.status == ErrorsDTO.Status.CRITICAL }

                val warningErrors: ArrayList<ErrorsDTO> =
                    it.filterTo(arrayListOf()) { it.status == ErrorsDTO.Status.WARNING }

                if (criticalErrors.isNotEmpty()) {
                    errorsList.add(
                        CarriageError(carriageErrorMapper.mapToOneErrorMessage(criticalErrors),
                            R.drawable.ic_s_info_outlined,
                            ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative))
                    )
                }

                if (warningErrors.isNotEmpty()) {
                    errorsList.add(
                        CarriageError(
                            carriageErrorMapper.mapToOneErrorMessage(warningErrors),
                            // warning icon drawable
                            2131232242,
                            ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning)
                        )
                    )
                }

                errorsList
            }
        }

        // The checks run in order, so NOT_PACKAGED wins over NOT_ACCEPTED_ON_SC, and either code
        // wins over a critical status. For example, a critical NOT_ACCEPTED_ON_SC error opens the
        // SC dialog instead of doing nothing. No errors, or only non-critical ones, lead to the
        // detail screen.
        val action = if (carriage.errors?.any { it.code == ErrorsDTO.Code.NOT_PACKAGED } == true) {
            CarriageItemAction.SHOW_ERROR_DIALOG_NOT_PACKAGED
        } else if (carriage.errors?.any { it.code == ErrorsDTO.Code.NOT_ACCEPTED_ON_SC } == true) {
            CarriageItemAction.SHOW_ERROR_DIALOG_NOT_ACCEPTED_SC
        } else if (carriage.errors?.any { it.status == ErrorsDTO.Status.CRITICAL } == true) {
            CarriageItemAction.DO_NOTHING
        } else CarriageItemAction.GO_TO_DETAIL

        // The row is blocked only when it has critical errors and no error has the code
        // NOT_PACKAGED or NOT_ACCEPTED_ON_SC. Those two codes keep it tappable, which matches the
        // dialog actions above.
        val isClickable = if (carriage.errors.isNullOrEmpty()) {
            true
        } else {
            carriage.errors.any { it.code == ErrorsDTO.Code.NOT_ACCEPTED_ON_SC || it.code == ErrorsDTO.Code.NOT_PACKAGED }
                    || carriage.errors.all { it.status != ErrorsDTO.Status.CRITICAL }
        }

        // True when any error has a status other than INFO; null, empty or INFO-only lists give
        // false, so warnings alone are enough to show errors.
        val isPlanningMode =
            carriage.errors?.any { it.status != ErrorsDTO.Status.INFO } == true

        return CarriageItem(
            carriageId = carriage.carriageId,
            deliveryMethodId = carriage.deliveryMethodId,
            carriageStatus = carriageStatus,
            errorList = errors,
            carriageItemAction = action,
            firstMileType = carriage.firstMileType,
            packagedCountTitle = postingsTitle,
            packagedCountContent = postingsValue,
            tplProviderIconUrl = carriage.tplProviderIconUrl,
            tplProviderName = carriage.tplProviderName,
            warehouseId = carriage.warehouseId,
            warehouseName = carriage.warehouseName,
            hasEntrustedAcceptance = carriage.hasEntrustedAcceptance,
            isClickable = isClickable,
            isErrorShown = isPlanningMode,
        )
    }
}
