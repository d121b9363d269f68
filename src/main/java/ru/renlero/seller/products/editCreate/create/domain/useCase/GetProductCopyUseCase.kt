package ru.renlero.seller.products.editCreate.create.domain.useCase

import products.copy.args.CopyInfoArgs
import products.copy.args.CopyMediaArgs
import copyargs.MediaItem
import pricing.toPriceString
import app.productcreate.GetProductCopyVO
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.create.domain.mapper.GetProductCopyMediaVideoMapper

/**
 * Loads an existing product by mskuId and splits it into media and info arguments to prefill a
 * copy.
 */
class GetProductCopyUseCase(
    private val repository: ProductEditCreateRepository,
    private val mapper: GetProductCopyMediaVideoMapper,
) {

    /**
     * A missing media block gives empty photo and video lists and a null cover and colour sample.
     * The category and type ids go into both argument sets.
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
                    richContentJson = response.media?.richContent,
                    photos = response.media?.images?.map { photo ->
                        MediaItem.Photo(
                            url = photo.url,
                        )
                    }.orEmpty(),
                    videos = response.media?.videos?.mapIndexed { index, video ->
                        mapper.toMediaVideo(
                            video = video,
                            isVideo = index == 0,
                        )
                    }.orEmpty(),
                    videoCover = response.media?.videoCovers?.firstOrNull()?.let { cover ->
                        mapper.toMediaVideo(
                            video = cover,
                            isVideo = false,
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
                    mskuId = response.id,
                    artikul = response.title,
                    depth = response.depth,
                    height = response.height,
                    weight = response.weight,
                    width = response.width,
                    price = response.price.let { price ->
                        price.price.toPriceString(mapper.currencyProvider.getCurrency(price.currency))
                    },
                    oldPrice = response.price.let { price ->
                        price.oldPrice.toPriceString(mapper.currencyProvider.getCurrency(price.currency))
                    },
                    vat = response.price.let { price ->
                        price.vat
                    },
                    sku = response.offerId,
                ),
            )
        }
}
