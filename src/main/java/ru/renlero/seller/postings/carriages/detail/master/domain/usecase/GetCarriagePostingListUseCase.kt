/*
 * Loads the postings of one act and turns each posting into a list item with a built title, an
 * error text and a fresh list key. It also joins the numbers of the failed postings into one
 * comma-separated string, returned together with the list.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import carriagedata.CarriageRepository
import carriage.detail.PostingTitleProvider
import carriage.CarriageDetailPostingItem
import carriage.CarriageDetailPostingItems
import java.util.UUID
import ru.renlero.seller.postings.carriages.common.data.model.request.CarriagePostingListRequest
import app.core.time.UiText

class GetCarriagePostingListUseCase(
    private val repository: CarriageRepository,
    private val mapper: PostingTitleProvider,
) {

    suspend fun execute(
        actId: String,
    ): CarriageDetailPostingItems {
        // A missing company id is sent as an empty string.
        val companyId = repository.companyIdProvider.getCompanyId().orEmpty()

        val request = CarriagePostingListRequest(
            actId = actId,
            companyId = companyId,
            status = null,
        )

        val postingDtos = repository.api.getCarriagePostingList(request)

        val postingItems = postingDtos.map { dto ->
            val firstProduct = dto.products.first()
            val productsCount = dto.products.size
            // Sums the quantities over all products, so two products with quantities 2 and 3 give
            // 5.
            val productsCountSum = dto.products.sumOf { it.quantity }

            val title = mapper.titleFormatter.buildTitle(
                productsCount = productsCount,
                skusCount = productsCountSum,
                titleIfOnly = firstProduct.productName,
                offerId = firstProduct.productOfferId,
                productCount = firstProduct.quantity,
            )
            // The posting counts as failed only when its error field is non-blank, and the text
            // shown is its seller error.
            val errorText =
                if (dto.error.isNotBlank()) UiText.PlainText(dto.sellerError) else UiText.EMPTY
            // A new random key is made on every call, so keys differ between loads of the same
            // posting.
            val listKey = UUID.randomUUID().toString()
            CarriageDetailPostingItem(
                postingTitleVO = title,
                id = dto.postingNumber,
                errorText = errorText,
                listKey = listKey
            )
        }

        // A separator is appended after each failed number that is followed by another failed number
        val failedNumber = buildString {
            postingItems.forEachIndexed { index, carriageDetailPostingItem ->
                val hasError = carriageDetailPostingItem.errorText != UiText.EMPTY
                if (hasError) {
                    append(carriageDetailPostingItem.id)
                }
                // Example: with three postings where the first and third failed, index 0 appends
                // its id and a separator, and index 2 appends only its id, giving "id0, id2".
                if (index < postingItems.lastIndex && hasError &&
                    postingItems.drop(index + 1).any { it.errorText != UiText.EMPTY }
                ) {
                    append(", ")
                }
            }
        }
        return CarriageDetailPostingItems(
            list = postingItems,
            ids = failedNumber
        )
    }
}
