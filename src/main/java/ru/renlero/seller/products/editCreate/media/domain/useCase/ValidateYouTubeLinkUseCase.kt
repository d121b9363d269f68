/*
 * Sends all given YouTube links in one validation request. Each entry the API returns becomes a
 * presentation object holding a plain-text error message and, when present, the video URL.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import app.core.time.UiText
import products.media.mapping.ValidateYouTubeMapper
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.media.data.model.ValidateYouTubeRequest
import ru.renlero.seller.products.editCreate.media.presentation.model.ValidateYouTubeVO
import ru.renlero.seller.products.editCreate.media.presentation.model.VideoYouTubeVO

class ValidateYouTubeLinkUseCase(
    private val mapper: ValidateYouTubeMapper,
    private val productEditCreateRepository: ProductEditCreateRepository,
) {
    suspend fun execute(
        links: ArrayList<String>,
    ): List<ValidateYouTubeVO> {
        // The output has one item per returned entry, in the API's order. Entries are not matched
        // back to input links by this code. A null video stays null, and only its URL is kept
        // otherwise.
        return links.let { link -> ValidateYouTubeRequest(link) }
            .let { request -> productEditCreateRepository.api.validateYouTubeLink(request) }
            .map { link ->
                ValidateYouTubeVO(
                    errorMessage = UiText.PlainText(link.errorMessage),
                    video = link.video?.let {
                        VideoYouTubeVO(
                            it.url
                        )
                    },
                )
            }
    }
}
