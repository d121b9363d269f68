/*
 * Loads an existing product by id through the repository API and splits the response into two
 * argument sets for a copy: media (category ids, rich content, images, videos, video cover, colour
 * sample) and info (ids, title, dimensions, prices, VAT, offer id). The category ids are written
 * into both sets. When the response has no media, images and videos become empty lists and rich
 * content, video cover and colour sample become null.
 */
package ru.renlero.seller.products.editCreate.create.domain.useCase

import products.copy.args.CopyInfoArgs
import products.copy.args.CopyMediaArgs
import products.copy.args.MediaItem
import app.productcreate.GetProductCopyVO
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.create.domain.mapper.GetProductCopyMediaVideoMapper

class GetProductCopyUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: GetProductCopyMediaVideoMapper,
) {

    /**
     * The mskuId is sent as productId. Only the first video is flagged as the cover, so three
     * videos get the flags true, false, false. Only the first entry of videoCovers is used, and it
     * is mapped with isCover false. The response's depth fills length. The price and old price
     * become strings through toPlainString, and vat is converted with toLong.
     */
    suspend fun execute(
        mskuId: String,
    ): GetProductCopyVO = repository.api.getProductCopy(
        productId = mskuId,
    )
        .let { response ->
            GetProductCopyVO(
                media = CopyMediaArgs(
                    commercialCategoryId = response.commercialCategoryId,
                    descriptionCategoryId = response.descriptionCategoryId,
                    descriptionTypeId = response.descriptionTypeId,
                    richContent = response.media?.richContent,
                    images = response.media?.images?.map { photo ->
                        MediaItem.Photo(
                            url = photo.url,
                        )
                    }.orEmpty(),
                    videos = response.media?.videos?.mapIndexed { index, video ->
                        mapper.toMediaVideo(
                            video = video,
                            isCover = index == 0,
                        )
                    }.orEmpty(),
                    videoCover = response.media?.videoCovers?.firstOrNull()?.let { cover ->
                        mapper.toMediaVideo(
                            video = cover,
                            isCover = false,
                        )
                    },
                    colorSample = response.media?.colorSampleUrl?.let { url ->
                        MediaItem.Photo(
                            url = url,
                        )
                    },
                ),
                info = CopyInfoArgs(
                    commercialCategoryId = response.commercialCategoryId,
                    descriptionCategoryId = response.descriptionCategoryId,
                    descriptionTypeId = response.descriptionTypeId,
                    id = response.id,
                    name = response.title,
                    length = response.depth,
                    height = response.height,
                    weight = response.weight,
                    width = response.width,
                    price = response.price.let { price ->
                        price.price.toPlainString()
                    },
                    priceBeforeSale = response.price.let { price ->
                        price.oldPrice.toPlainString()
                    },
                    vat = response.price.let { price ->
                        price.vat.toLong()
                    },
                    offerId = response.offerId,
                ),
            )
        }
}
