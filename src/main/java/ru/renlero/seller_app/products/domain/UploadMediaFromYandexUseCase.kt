/*
 * Asks the repository to upload media for mediaId from disPath. On success, it reduces the
 * returned images to name-and-URL items. A failed Result passes through unchanged.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.UploadMediaFromYandexMapper
import productmodel.UploadMediaFromYandexItem

class UploadMediaFromYandexUseCase(
    private val productsRepository: ProductsRepository,
    private val uploadMediaFromYandexMapper: UploadMediaFromYandexMapper
) {
    suspend fun execute(mediaId: Int, disPath: String): Result<List<UploadMediaFromYandexItem>> {
        return productsRepository.uploadMediaFromYandex(mediaId, disPath)
            .map { dto ->
                dto.images.map { UploadMediaFromYandexItem(it.name, it.url) }
            }
    }
}
