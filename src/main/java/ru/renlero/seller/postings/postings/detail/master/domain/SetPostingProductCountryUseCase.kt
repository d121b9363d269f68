/*
 * Sends a product's chosen manufacture country for a posting to the API. It then caches that
 * country in item storage, keyed by product id, together with the response's isGtdNeeded and
 * isRnptNeeded flags.
 */
package ru.renlero.seller.postings.postings.detail.master.domain

import app.postings.ui.ProductCountryInfo
import ru.renlero.seller.postings.postings.common.data.ItemStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.PostingProductCountryRequest
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

class SetPostingProductCountryUseCase(
    private val postingsRepository: PostingsRepository,
    private val soldaRenInMemoryStorage: ItemStorage
) {
    suspend fun execute(productId: String, postingNumber: String, country: ManufactureCountryVO): Boolean {
        val countryId = PostingProductCountryRequest(country.id.toInt(), postingNumber, productId)
        val response = postingsRepository.api.setPostingProductCountry(countryId)
        // The cache is written only after the API call returns, so a throwing call leaves the
        // earlier entry for this product in place.
        soldaRenInMemoryStorage.itemsByKey[productId] = ProductCountryInfo(
            country,
            response.isGtdNeeded,
            response.isRnptNeeded
        )
        // Always true: failures reach the caller only as exceptions from the API call.
        return true
    }
}
