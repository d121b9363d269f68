/*
 * Turns one ProductDetailResponse into the ProductDetail screen model: general info, moderation
 * status, FBO and FBS warehouse blocks, price, barcodes, a media gallery, an attribute block, hint
 * texts and attribute errors. ProductDetailMapper.mapDetail drives the whole path and builds each
 * block from the same response. It calls WarehouseMapper and AttrErrorsMapper, and it passes
 * barcode mapping to BarcodeResponseMapper. PriceMapper and MediaBlockMapper have no methods, so
 * mapDetail reads their fields inside `with` blocks. Error entries with unknown levels or fields
 * are filtered out before the `when` expressions that would otherwise throw
 * IllegalArgumentException.
 */
package product.detail.mapping

import analytics.Analytics
import app.common.TextParser
import app.money2.MoneyFactory
import app.product.draft.AdditionalAttrErrors
import app.product.draft.MediaUrl
import app.productdetail.model.CommonAttrErrors
import app.productdetail.model.ProductDetail
import app.productdetail.model.ProductDetailAttrsBlock
import app.productdetail.model.ProductDetailAttributeVO
import app.productdetail.model.ProductDetailInfo
import app.productdetail.model.ProductDetailMediaBlock
import app.productdetail.model.ProductDetailModeration
import app.productdetail.model.ProductDetailPriceVO
import app.productdetail.model.ProductDetailWarehouse
import pricing.PriceIndexMapper
import app.productdetail.mapper.BarcodeResponseMapper
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import ru.renlero.seller.products.common.api.data.model.CommonAttrErrorsDTO
import ru.renlero.seller.products.common.api.data.model.VideoStatusDTO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller.products.common.api.data.model.ProductCostDTO
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.common.api.presentation.model.VideoStatus
import ru.renlero.seller.products.common.api.presentation.model.VideoType
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.common.data.model.WarehouseType.FBO
import ru.renlero.seller.products.detail.common.data.model.WarehouseType.FBS
import ru.renlero.seller.products.detail.common.data.model.WarehouseType.RFBS
import ru.renlero.seller.products.detail.productDetail.presentation.model.FieldType
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailLeftoversColor
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus

/**
 * Holds the helpers that mapDetail uses. Nested mappers that only carry fields act as receivers
 * for `with`, so their fields can be named inside mapDetail without a qualifier.
 */
class ProductDetailMapper(
    val infoMapper: InfoMapper,
    val moderationMapper: ModerationMapper,
    val warehouseMapper: WarehouseMapper,
    val priceMapper: PriceMapper,
    val barcodeMapper: BarcodeResponseMapper,
    val mediaBlockMapper: MediaBlockMapper,
    val attributesMapper: AttributesMapper,
    val attrErrorsMapper: AttrErrorsMapper
) {

    /**
     * Each block is computed from the response alone and assembled at the end. The only shared
     * local is the hints map, which feeds richContentHint and youtubeHint.
     */
    fun mapDetail(response: ProductDetailResponse): ProductDetail {
        // associateBy keeps the last hint for a duplicated key. The price hints below use
        // firstOrNull on the raw list, so for a duplicated "price" key they take the first entry
        // instead.
        val details = response.hints.associateBy({ it.key }, { it.hint }).toMutableMap()
        val info = ProductDetailInfo(
            categoryId = response.categoryId,
            descriptionCategoryId = response.descriptionCategoryId,
            descriptionTypeId = response.descriptionTypeId,
            title = response.title,
            productId = response.offerId,
            isArchived = response.isArchived,
            siteUrl = response.siteUrl,
            weight = response.weight,
            width = response.width,
            height = response.height,
            depth = response.depth
        )
        // The match against the enum constant names is exact and case-sensitive. A state string
        // that differs only in case, or names no constant, becomes OTHER.
        val status = ProductDetailsModerationStatus.values().find { it.name == response.state }
            ?: ProductDetailsModerationStatus.OTHER
        // Null texts are dropped first, then blank ones, so the list holds only descriptions with
        // visible text.
        val moderation = ProductDetailModeration(
            status = status,
            statusDescription = response.stateDescription,
            descriptions = response.moderationDescriptions.mapNotNull { it.text }
                .filter { it.isNotBlank() }
        )

        // Both calls pass the same availability flags. The type argument alone decides which
        // visibility, leftovers, hidden reasons, sku and cost fields are read. RFBS is not built
        // here.
        val fboWarehouse = warehouseMapper.mapWarehouse(
            response = response,
            type = FBO,
            fboAvailable = response.isFboAvailable,
            fbsAvailable = response.isFbsAvailable
        )
        val fbsWarehouse = warehouseMapper.mapWarehouse(
            response = response,
            type = FBS,
            fboAvailable = response.isFboAvailable,
            fbsAvailable = response.isFbsAvailable
        )

        // `with` lets currencyHelper and priceIndexColorMapper resolve against priceMapper inside
        // this block. The block's last expression becomes the price value.
        val price = with(priceMapper) {
            val currency = response.price.currency
            val price = response.price.price
            // A missing marketing price becomes zero, so the `> ZERO` checks below treat it as
            // absent.
            val mktgMinPrice = response.price.marketingSellerPrice ?: BigDecimal.ZERO
            val mktgPrice = response.price.marketingPrice ?: BigDecimal.ZERO
            val sellerPrice = currencyHelper.fromBigDecimal(price, currency)
            val sellerPriceHint = response.hints.firstOrNull { it.key == "price" }?.hint.orEmpty()
            // Old price is kept only when strictly positive. Zero or a negative amount gives null.
            val oldPrice = response.price.priceBeforeSale
                .takeIf { it > BigDecimal.ZERO }
                ?.let { currencyHelper.fromBigDecimal(it, currency) }
            val oldPriceHint = response.hints.firstOrNull { it.key == "old_price" }?.hint.orEmpty()
            // A vat of zero or below gives null. A positive vat is passed on as its decimal
            // string.
            val vatIndex = response.price.vat.takeIf { it > 0 }?.toString()
            val priceIndex = response.priceIndex?.let { priceIndexColorMapper.map(it) }
            // Kept only when 0 < value < price. For example, with price 1000, a marketing seller
            // price of 900 is kept, while 1000 or 0 gives null.
            val marketingMinPrice = mktgMinPrice.takeIf { it > ZERO && it < price }
                ?.let { currencyHelper.fromBigDecimal(it, currency) }
            // This is compared against mktgMinPrice, not price. When the marketing seller price is
            // absent (zero), this is always null. With price 800, min 900 and marketing 850,
            // marketingMinPrice is null but marketingPrice is still kept.
            val marketingPrice = mktgPrice.takeIf { it > ZERO && it < mktgMinPrice }
                ?.let { currencyHelper.fromBigDecimal(it, currency) }
            // The arguments are positional, so their order must follow the ProductDetailPriceVO
            // constructor.
            ProductDetailPriceVO(
                sellerPrice,
                sellerPriceHint,
                oldPrice,
                oldPriceHint,
                vatIndex,
                priceIndex,
                marketingMinPrice,
                marketingPrice
            )
        }
        val barcodes = barcodeMapper.mapAttributes(response)
        // `with` exposes videoUrlParser. The block yields the finished ProductDetailMediaBlock.
        val mediaBlock = with(mediaBlockMapper) {
            // Only the cover at index 0 is marked primary, so at most one cover is primary and an
            // empty list yields none.
            val videoCovers = response.media.videoCovers
                .mapIndexed { index, video ->
                    ProductDetailMediaContentItem.VIDEOS.VIDEO_COVER(
                        previewUrl = video.previewUrl,
                        url = video.srcUrl,
                        title = video.title,
                        hlsUrl = video.hlsUrl,
                        errorMessage = video.error?.message.orEmpty(),
                        status = when (video.status) {
                            // This is a `when` expression over an enum with no else branch. Adding
                            // a VideoStatusDTO constant stops compilation until a branch is added
                            // here and in the videos mapping.
                            VideoStatusDTO.FAILED -> VideoStatus.FAILED
                            VideoStatusDTO.PENDING -> VideoStatus.PENDING
                            VideoStatusDTO.SUCCESS -> VideoStatus.SUCCESS
                        },
                        videoType = videoUrlParser.parse(video.srcUrl)
                            .let {
                                // Exhaustive over the two MediaUrl kinds the parser can return,
                                // with no fallback branch.
                                when (it) {
                                    is MediaUrl.VideoUrl -> VideoType.VideoUrl
                                    is MediaUrl.YouTubeUrl -> VideoType.YouTubeUrl
                                }
                            },
                        isPrimary = index == 0
                    )
                }
            // Null when there are no covers. listOfNotNull below then skips this slot.
            val videoCover = videoCovers.find { it.isPrimary }
            val restVideoCovers = videoCovers.filterNot { it.isPrimary }
            // Photos come from media.content. As with covers, only the first one is primary.
            val media =
                response.media.content
                    .mapIndexed { index, media ->
                        ProductDetailMediaContentItem.PHOTO(
                            previewUrl = media.previewUrl,
                            url = media.url,
                            isPrimary = index == 0
                        )
                    }
            val photo = media.find { it.isPrimary }
            val restPhotos = media.filterNot { it.isPrimary }
            // Videos are built the same way as covers but as VIDEO items, and the first one is
            // primary.
            val vids = response.media.videos
                .mapIndexed { index, video ->
                    ProductDetailMediaContentItem.VIDEOS.VIDEO(
                        previewUrl = video.previewUrl,
                        url = video.srcUrl,
                        title = video.title,
                        hlsUrl = video.hlsUrl,
                        errorMessage = video.error?.message.orEmpty(),
                        status = when (video.status) {
                            VideoStatusDTO.FAILED -> VideoStatus.FAILED
                            VideoStatusDTO.PENDING -> VideoStatus.PENDING
                            VideoStatusDTO.SUCCESS -> VideoStatus.SUCCESS
                        },
                        videoType = videoUrlParser.parse(video.srcUrl)
                            .let {
                                when (it) {
                                    is MediaUrl.VideoUrl -> VideoType.VideoUrl
                                    is MediaUrl.YouTubeUrl -> VideoType.YouTubeUrl
                                }
                            },
                        isPrimary = index == 0
                    )
                }
            val video = vids.find { it.isPrimary }
            val restVids = vids.filterNot { it.isPrimary }
            // The colour sample uses its single URL both as preview and as full URL. It is absent
            // when colorSample is null.
            val colorSample = response.media.colorSample?.let {
                ProductDetailMediaContentItem.COLOR_SAMPLE(
                    previewUrl = it,
                    url = it
                )
            }

            // Порядок View в списке галереи на ui: сначала обложка, потом фото/видео, за ним - образцы цвета
            val gallery = listOfNotNull(videoCover, photo, video, colorSample)
                .plus(restVideoCovers)
                .plus(restPhotos)
                .plus(restVids)
            // The collapsed view is the first three gallery items. With a cover, a photo, a video
            // and a colour sample, it shows cover, photo and video. Without a cover, it shows
            // photo, video and colour sample.
            val collapsedGallery = gallery.take(3)

            // The gallery starts collapsed. expanded is always false when it is created here.
            ProductDetailMediaBlock(
                expandedContent = gallery,
                collapsedContent = collapsedGallery,
                richContent = response.media.richContent,
                expanded = false,
                isColorSampleAvailable = response.media.isColorSampleAvailable
            )
        }

        // Sorting happens before filtering. An attribute with an empty values list or only blank
        // values is dropped, because `any` on no matching element is false.
        val attributes = response.attributes
            .sortedWith(AttributeOrderComparator())
            .filter { attr -> attr.values.any { it.isNotBlank() } }
            .map {
                ProductDetailAttributeVO(
                    attrId = it.id,
                    label = it.label,
                    values = it.values,
                    isRequired = it.isRequired
                )
            }
        // Required flags come from the already filtered list. A required attribute whose values
        // are all blank is therefore not counted.
        val requiredAttributes = attributes.filter { it.isRequired }
        // With five attributes and none required, the first three are shown. With two and none
        // required, all are shown and showButton is false. When any attribute is required,
        // only the required ones are shown.
        val collapsedAttributes = when {
            // Five non-required attributes give three shown. Three or fewer give all of them.
            requiredAttributes.isEmpty() && attributes.size > 3 -> attributes.take(3)
            requiredAttributes.isEmpty() -> attributes
            else -> requiredAttributes
        }
        // showButton uses list equality. Three non-required attributes make the collapsed list
        // equal to the full one, so the button is hidden. Four attributes with one required give a
        // collapsed list of one, so the button is shown.
        val attributesBlock = ProductDetailAttrsBlock(
            expandedContent = attributes,
            collapsedContent = collapsedAttributes,
            showButton = collapsedAttributes != attributes,
            isCollapsed = true
        )

        // The hint keys are looked up in the map built from hints. A missing key yields an empty
        // string, not null.
        val richContentHint = details[AttrErrorsMapper.RICH_CONTENT_HINT_KEY].orEmpty()
        val youtubeHint = details[AttrErrorsMapper.YOUTUBE_HINT_KEY].orEmpty()

        val isBarcodesVisible = response.isBarcodesVisible
        val commonAttrErrors = attrErrorsMapper.mapCommonErrors(response.commonAttrErrors)
        // Filtering by LEVEL_KEYS first keeps the level `when` below from reaching its throwing
        // branch.
        val additionalAttrErrors = response.additionalAttrErrors
            .filter { it.level in AttrErrorsMapper.LEVEL_KEYS }
            .map { additionalErr ->
                val name = response.attributes.find { it.id == additionalErr.id }?.label.orEmpty()
                val level = when (additionalErr.level) {
                    "warning" -> LevelType.WARNING
                    "error" -> LevelType.ERROR
                    else -> throw IllegalArgumentException()
                }
                AdditionalAttrErrors(
                    description = additionalErr.description,
                    id = additionalErr.id,
                    label = name,
                    level = level
                )
            }
        // All blocks are assembled here. isDiscount and isCopyingAvailable are copied straight
        // from the response.
        return ProductDetail(
            id = response.id,
            info = info,
            moderationStatus = moderation,
            fbo = fboWarehouse,
            fbs = fbsWarehouse,
            price = price,
            isBarcodesVisible = isBarcodesVisible,
            barcodes = barcodes,
            mediaBlock = mediaBlock,
            attributes = attributesBlock,
            richContentHint = richContentHint,
            youtubeHint = youtubeHint,
            additionalAttrErrors = additionalAttrErrors,
            commonAttrErrors = commonAttrErrors,
            isDiscount = response.isDiscount,
            isCopyingAvailable = response.isCopyingAvailable,
        )
    }

    /**
     * Converts raw common attribute errors and owns the field, level and hint keys that mapDetail
     * also reads.
     */
    class AttrErrorsMapper {

        /**
         * The filter runs before the map, so only entries with a listed level and a listed field
         * reach the throwing `when` branches. For example, field "weight" with level "info" is
         * dropped. The result is a new ArrayList.
         */
        fun mapCommonErrors(response: List<CommonAttrErrorsDTO>) =
            response.asSequence()
                .filter { it.level in LEVEL_KEYS && it.field in KNOWN_ATTR_KEYS }
                .map {
                    // Each string in KNOWN_ATTR_KEYS must have a branch here. A key added to that
                    // list without a branch would throw for matching entries.
                    val field = when (it.field) {
                        WEIGHT -> FieldType.WEIGHT
                        HEIGHT -> FieldType.HEIGHT
                        WIDTH -> FieldType.WIDTH
                        DEPTH -> FieldType.DEPTH
                        DENSITY -> FieldType.DENSITY
                        PRICE -> FieldType.PRICE
                        OFFER_ID -> FieldType.OFFER_ID
                        OLD_PRICE -> FieldType.OLD_PRICE
                        VAT -> FieldType.VAT
                        NAME -> FieldType.NAME
                        else -> throw IllegalArgumentException()
                    }
                    val level = when (it.level) {
                        "warning" -> LevelType.WARNING
                        "error" -> LevelType.ERROR
                        else -> throw IllegalArgumentException()
                    }
                    CommonAttrErrors(
                        description = it.description,
                        field = field,
                        level = level
                    )
                }
                .toCollection(ArrayList())

        companion object {

            private const val WEIGHT = "weight"
            private const val HEIGHT = "height"
            const val WIDTH = "width"
            const val DEPTH = "depth"
            const val DENSITY = "density"
            const val PRICE = "price"
            const val OLD_PRICE = "old_price"
            const val VAT = "vat"
            const val NAME = "name"
            const val OFFER_ID = "offer_id"

            // These two keys are hint keys read from the response hints, not error fields, and are
            // not part of KNOWN_ATTR_KEYS.
            const val RICH_CONTENT_HINT_KEY = "rich_content_json"
            const val YOUTUBE_HINT_KEY = "YouTube"

            // Gatekeeper for mapCommonErrors. Entries whose field is not listed are silently
            // discarded.
            val KNOWN_ATTR_KEYS = listOf(
                WEIGHT,
                HEIGHT,
                WIDTH,
                DEPTH,
                DENSITY,
                PRICE,
                OLD_PRICE,
                VAT,
                NAME,
                OFFER_ID
            )

            // Shared by mapCommonErrors and by the additional error mapping in mapDetail. Both
            // `when` blocks handle exactly these two strings.
            val LEVEL_KEYS = listOf("warning", "error")
        }
    }

    /**
     * Builds one warehouse block per call, formatting hidden reasons and the commission range for
     * display.
     */
    class WarehouseMapper(
        val hiddenReasonsMapper: HiddenReasonsFormatter,
        val currencyHelper: MoneyFactory
    ) {

        /**
         * FBO reads the fbo* fields of the response. FBS and RFBS both read the fbs* fields and
         * differ only in the type written to the result.
         */
        fun mapWarehouse(
            response: ProductDetailResponse,
            type: WarehouseType,
            fboAvailable: Boolean,
            fbsAvailable: Boolean
        ): ProductDetailWarehouse = when (type) {
            FBO -> {
                // Available and visible gives SHOW, available but not visible gives HIDDEN, and
                // not available gives GONE whatever the visibility.
                val fboInStorage = fboAvailable && response.isFboVisible
                val fbsAtSku = fboAvailable && !response.isFboVisible
                val status = when {
                    fboInStorage -> WarehouseStatus.SHOW
                    fbsAtSku -> WarehouseStatus.HIDDEN
                    else -> WarehouseStatus.GONE
                }
                val leftovers = response.fboLeftovers
                val hiddenReasons = hiddenReasonsMapper.joinHiddenReasons(response.hiddenReasonFbo)
                val sku = response.fboSku
                // A null here when the cost cannot be converted. The string "0" when the response
                // has no cost.
                val commissions = formatCost(response.fboCost)

                // DEEP only when the present leftover count is exactly zero, otherwise PALE.
                val colorScheme = if (leftovers.present != 0) ProductDetailLeftoversColor.PALE else ProductDetailLeftoversColor.DEEP
                ProductDetailWarehouse(
                    type = type,
                    status = status,
                    leftovers = leftovers,
                    leftoversColor = colorScheme,
                    hiddenReasons = hiddenReasons,
                    sku = sku,
                    commissions = commissions
                )
            }
            // The same status rules as FBO, driven by the fbs availability and visibility flags.
            FBS, RFBS -> {
                val fbsInStorage = fbsAvailable && response.isFbsVisible
                val fbsAtSku = fbsAvailable && !response.isFbsVisible
                val status = when {
                    fbsInStorage -> WarehouseStatus.SHOW
                    fbsAtSku -> WarehouseStatus.HIDDEN
                    else -> WarehouseStatus.GONE
                }
                val leftovers = response.fbsLeftovers
                val hiddenReasons = hiddenReasonsMapper.joinHiddenReasons(response.hiddenReasonFbs)
                val sku = response.fbsSku
                val commissions = formatCost(response.fbsCost)

                // The same rule as FBO: DEEP only when the present count is exactly zero.
                val colorScheme = if (leftovers.present != 0) ProductDetailLeftoversColor.PALE else ProductDetailLeftoversColor.DEEP
                ProductDetailWarehouse(
                    type = type,
                    status = status,
                    leftovers = leftovers,
                    leftoversColor = colorScheme,
                    hiddenReasons = hiddenReasons,
                    sku = sku,
                    commissions = commissions
                )
            }
        }

        /**
         * With no cost the result is the plain string "0", with no currency. With a max, it gives
         * a range such as "100 — 250" plus the currency, where only the upper bound carries the
         * currency. Without a max, it gives the lower bound with its currency. Any conversion
         * failure is logged and yields null.
         */
        fun formatCost(cost: ProductCostDTO?): String? {
            if (cost == null) return "0"
            val currencyCode = cost.currency
            val lowerCost =
                try {
                    currencyHelper.fromBigDecimal(cost.min, currencyCode)
                } catch (e: Exception) {
                    Analytics.instance.logError(null, e)
                    // This return leaves formatCost with null, so no partial range is built.
                    return null
                }
            return cost.max
                ?.let {
                    try {
                        currencyHelper.fromBigDecimal(it, currencyCode)
                    } catch (e: Exception) {
                        Analytics.instance.logError(null, e)
                        // let is inline, so this `return` exits formatCost itself, not just the
                        // lambda.
                        return null
                    }
                }
                ?.let { higherCost ->
                    "${MoneyVO.formatNumber(lowerCost)} — ${MoneyVO.formatCurrency(higherCost)}"
                }
                ?: MoneyVO.formatCurrency(lowerCost)
        }

        class HiddenReasonsFormatter {
            // hiddenReasonMapper
            fun joinHiddenReasons(hiddenReasons: List<String>): String {
                // Blank entries are removed before indexing, so lowercasing starts at the second
                // non-blank reason. For example, ["No stock", " ", "Price too high"] becomes "No
                // stock, price too high", joined with the default ", " separator.
                return hiddenReasons
                    .filterNot { it.isBlank() }
                    .mapIndexed { index, s ->
                        // lower the first character of second and below chip
                        if (index > 0) {
                            s.replaceFirstChar { it.lowercaseChar() }
                        } else {
                            s
                        }
                    }
                    .joinToString()
            }
        }
    }

    class ModerationMapper

    /**
     * Has only fields. mapDetail reads them inside `with(priceMapper)`.
     */
    class PriceMapper(
        val currencyHelper: MoneyFactory,
        val priceIndexColorMapper: PriceIndexMapper
    )

    /**
     * Has only the parser field. mapDetail reads it inside `with(mediaBlockMapper)` to classify
     * video URLs.
     */
    class MediaBlockMapper(
        val videoUrlParser: TextParser
    )

    class AttributesMapper

    class InfoMapper
}
