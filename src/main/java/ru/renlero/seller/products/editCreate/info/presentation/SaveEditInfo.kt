/*
 * Saves the edited product info: it snapshots the current content, shows loading, clears error
 * flags on fields that differ from originalInfo, and then sends the fields to
 * editProductAttrsUseCase. On success, the saved content becomes the new originalInfo baseline and
 * saveEditInfoBlock runs on the main dispatcher. On failure, each returned error may show a popup,
 * and its details are merged back into the content as field errors.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import format.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.ModerationConstants
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.info.presentation.model.EditProductAttrsFieldVO

internal suspend fun InfoViewModel.saveEditInfo() {
    // This snapshot is taken before the loading state and the error resets. Every request value
    // below comes from it, so the error resets do not change what is sent.
    var latestInfo = requireNotNull(viewState.content)
    viewState = viewState.withLoading()
    // Runs only when both the current content and originalInfo are non-null; otherwise the error
    // flags stay as they are.
    viewState.content?.let { currentInfo ->
        originalInfo?.let { original ->
            var updatedInfo = currentInfo
            
            // Сбрасываем ошибки у полей, изменённых относительно исходных данных
            if (original.offerId != currentInfo.offerId) {
                updatedInfo = updatedInfo.copy(offerIdError = null, offerIdErrorVisible = false)
            }
            if (original.name != currentInfo.name) {
                updatedInfo = updatedInfo.copy(nameError = null, nameErrorVisible = false)
            }
            if (original.price != currentInfo.price) {
                updatedInfo = updatedInfo.copy(priceError = null, priceErrorVisible = false)
            }
            if (original.priceBeforeSale != currentInfo.priceBeforeSale) {
                updatedInfo = updatedInfo.copy(priceBeforeSaleError = null, priceBeforeSaleErrorVisible = false)
            }
            if (original.weight != currentInfo.weight) {
                updatedInfo = updatedInfo.copy(weightError = null, weightErrorVisible = false)
            }
            if (original.width != currentInfo.width) {
                updatedInfo = updatedInfo.copy(widthError = null, widthErrorVisible = false)
            }
            if (original.length != currentInfo.length) {
                updatedInfo = updatedInfo.copy(lengthError = null, lengthErrorVisible = false)
            }
            if (original.height != currentInfo.height) {
                updatedInfo = updatedInfo.copy(heightError = null, heightErrorVisible = false)
            }
            
            // Skips the state write when no field differs from originalInfo.
            if (updatedInfo != currentInfo) {
                viewState = viewState.copy(content = updatedInfo)
            }
        }
    }
    val propertyCost = StringResources.parseDecimal(latestInfo.priceBeforeSale)
    val costWithDiscount = StringResources.parseDecimal(latestInfo.price)
    // Empty dimension strings are sent as "0", and weight and width get the same treatment below.
    val length = if (latestInfo.length.isEmpty()) "0" else latestInfo.length
    val height = if (latestInfo.height.isEmpty()) "0" else latestInfo.height

    // vat is passed as a fraction: a stored 20 becomes 0.2, and a null vat becomes 0.0.
    val call =
        editProductAttrsUseCase(
            length = length,
            height = height,
            barCode = latestInfo.name,
            offerId = latestInfo.offerId,
            costWithDiscount = costWithDiscount,
            cost = propertyCost,
            currencyCode = viewState.attributeContent?.currency,
            skuId = latestInfo.id,
            vat = (latestInfo.vat ?: 0L) / 100.0,
            weight = if (latestInfo.weight.isEmpty()) "0" else latestInfo.weight,
            width = if (latestInfo.width.isEmpty()) "0" else latestInfo.width,
        )
    if (call.errors.isEmpty()) {
        analytics.trackSaveSuccess()
        viewState = viewState.clearOfferIdErrors()
        // The saved content becomes the new baseline for the field comparisons at the start of the
        // next save.
        originalInfo = viewState.content
        hasChanges = true
        viewState = viewState.withContent(originalInfo)
        withContext(Dispatchers.Main) {
            infoUseCase.saveEditInfoBlock(this)
        }
    } else {
        call.errors.forEach {
            // Moderation details are tracked one by one, and only the two model codes below also
            // open the edit error popup.
            if (it.details.any { ModerationConstants.moderationErrorCodes.contains(it.code) }) {
                it.details.forEach { detail ->
                    analytics.trackSaveError(
                        detail.code.lowercase(),
                        name = detail.message,
                    )
                    when (detail.code) {
                        "INVALID_ADDITIONAL_ATTRIBUTE_MODEL",
                        "INVALID_MEDIA_ATTRIBUTE_MODEL",
                        -> {
                            viewStateHolder.showPopup(
                                EditCreatePopups.ValidationPopup.EditErrorPopup(),
                            )
                        }
                    }
                }
            }
            if (it.details.any { it.name == EditProductAttrsFieldVO.VAT }) {
                viewStateHolder.showPopup(
                    EditCreatePopups.ValidationPopup.EditVatErrorPopup(),
                )
            }
            // An error with no details shows the network popup, so one error can trigger several
            // popups.
            if (it.details.isEmpty()) {
                viewStateHolder.showPopup(
                    EditCreatePopups.ValidationPopup.EditNetworkErrorPopup(),
                )
            }
        }
        // Clears offerId errors, then merges the returned errors into the content; a null content
        // is passed through as null.
        viewState =
            viewState.clearOfferIdErrors().content
                ?.mergeAttributeValues(call.errors)
                .let { viewState.withContent(content = it) }
    }
}
