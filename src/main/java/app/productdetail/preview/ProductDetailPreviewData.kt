/*
 * Holds fixed, hard-coded sample values for the product detail screen. They range from whole view
 * states for loading, error and loaded content down to the price, info, moderation, warehouse,
 * attribute and barcode pieces that fill a ProductDetail. Small parts are declared first, then
 * combined into several ProductDetail instances, which are in turn wrapped in
 * ProductDetailViewState values. Every member is an immutable val shared by all callers, so
 * variants are made with copy rather than by changing a shared value.
 */
package app.productdetail.preview

import app.product.draft.BarcodeVO
import app.productdetail.model.ProductDetail
import app.productdetail.model.ProductDetailAttrsBlock
import app.productdetail.model.ProductDetailAttribute
import app.productdetail.model.ProductDetailInfo
import app.productdetail.model.ProductDetailModeration
import app.productdetail.model.ProductDetailPriceVO
import app.productdetail.model.ProductDetailWarehouse
import currency.CurrencyConstants
import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailLeftoversColor
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Object properties are initialized once, top to bottom. A val that referred to one declared below
 * it would see null during that initialization, so the parts must stay above the values that
 * combine them.
 */
object ProductDetailPreviewData {

    /**
     * Loading state: productDetailsLoading is true, with no details and no category path. Apart
     * from the two flags it matches errorState.
     */
    val placeholderState = ProductDetailViewState(
        productDetailsLoading = true,
        showError = false,
        productDetails = null,
        productDetailsCategoryPath = null,
        showMedia = true,
    )

    /**
     * Same shape as placeholderState with the flags swapped: not loading, showError true, details
     * still null.
     */
    val errorState = ProductDetailViewState(
        productDetailsLoading = false,
        showError = true,
        productDetails = null,
        productDetailsCategoryPath = null,
        showMedia = true,
    )

    /**
     * Base price sample that the three variants below derive from. Price and oldPrice are both
     * 1001.00 in the default currency, and both color indexes are RED. The promo fields are null,
     * and the minimal price and seller discount strings inside priceIndex are empty.
     */
    val redPriceInfo =
        ProductDetailPriceVO(
            price = MoneyVO(amount = 1001.00, currencyCode = CurrencyConstants.defaultCurrency),
            priceHint = "priceHint",
            oldPrice = MoneyVO(amount = 1001.00, currencyCode = CurrencyConstants.defaultCurrency),
            oldPriceHint = "oldPriceHint",
            marketingPrice = "1",
            priceIndex = ProductPriceIndexVO(
                priceIndex = PriceColorIndexVO.RED,
                marketingPrice = MoneyVO(1001.0, CurrencyConstants.defaultCurrency),
                marketingPriceColorIndex = PriceColorIndexVO.RED,
                marketingPricePercent = "22.0",
                minimalPrice = "",
                minimalPriceHint = "",
                priceSellerDiscount = "",
                priceSellerDiscountHint = ""
            ),
            promoPrice = null,
            promoOldPrice = null,
        )

    /**
     * copy keeps every other field of redPriceInfo and sets both promo fields at once:
     * promoOldPrice 1123.00 and promoPrice 1200.00.
     */
    val discountedPriceInfo =
        redPriceInfo.copy(promoOldPrice = MoneyVO(amount = 1123.00, currencyCode = CurrencyConstants.defaultCurrency),
            promoPrice = MoneyVO(amount = 1200.00, currencyCode = CurrencyConstants.defaultCurrency))

    /**
     * Only promoOldPrice is set, to 1200.00, and promoPrice stays null. This covers the case where
     * just one of the two promo values is present.
     */
    val priceWithOldPrice = redPriceInfo.copy(promoOldPrice = MoneyVO(amount = 1200.00, currencyCode = CurrencyConstants.defaultCurrency))

    /**
     * Mirror of priceWithOldPrice: promoPrice is 1200.00 and promoOldPrice is left null.
     */
    val priceWithNewPrice = redPriceInfo.copy(promoPrice = MoneyVO(amount = 1200.00, currencyCode = CurrencyConstants.defaultCurrency))

    /**
     * Info shared by most ProductDetail samples below. All three category levels hold the same
     * text, and productIdHintIsMain is false.
     */
    val ProductDetailsInfo = ProductDetailInfo(
        categoryLevel1 = "Категория",
        categoryLevel2 = "Категория",
        categoryLevel3 = "Категория",
        productTitle = "Название товара",
        productIdHint = "productId",
        productIdHintIsMain = false,
        productSiteUrl = "siteUrl,",
        productId = "22",
        productOfferId = "11",
        hintArticle = "33",
        vendor = "44"
    )

    /**
     * Differs from ProductDetailsInfo only in productTitle, a string far longer than the others,
     * so layouts can be checked with a title that needs several lines.
     */
    val ProductDetailsInfoWithLongName = ProductDetailsInfo
        .copy(productTitle = "Как будет отображаться название товара с длинным предлинным длинным предлинным предлинным названием")

    /**
     * FOR_SALE status with a non-empty rejectDescription and an empty photoRejectReasons list.
     */
    val ProductDetailsForSaleModerationStatus = ProductDetailModeration(
        status = ProductDetailsModerationStatus.FOR_SALE,
        rejectDescription = "Товара нет на складе",
        photoRejectReasons = emptyList()

    )

    /**
     * READY_FOR_SALE with a multi-sentence rejectDescription built by concatenating three
     * literals. This gives text long enough to wrap.
     */
    val ProductDetailsReadyToSaleModerationStatus = ProductDetailModeration(
        status = ProductDetailsModerationStatus.READY_FOR_SALE,
        rejectDescription = "Товара нет на складе потому как его туда никто вовремя не подвез, " +
                "потому как не вышло. Товара нет на складе потому как его туда никто вовремя не " +
                "подвез, потому как не вышло",
        photoRejectReasons = emptyList()
    )

    /**
     * DID_NOT_PASS_MODERATION whose rejectDescription is a single space. That string is blank but
     * not empty, so isEmpty returns false for it while isBlank returns true.
     */
    val ProductDetailsNotPassesModerationStatus = ProductDetailModeration(
        status = ProductDetailsModerationStatus.DID_NOT_PASS_MODERATION,
        rejectDescription = " ",
        photoRejectReasons = emptyList()
    )

    /**
     * FBO warehouse with SHOW status, PALE leftovers color and a single price string. Leftovers
     * receives five positional integers, so their meaning follows the parameter order of
     * ProductDTO.Leftovers.
     */
    val fboShownState =
        ProductDetailWarehouse(
            warehouseType = WarehouseType.FBO,
            warehouseStatus = WarehouseStatus.SHOW,
            leftovers = ProductDTO.Leftovers(10, 20, 30, 40, 50),
            leftoversColor = ProductDetailLeftoversColor.PALE,
            hiddenReasons = "hiddenReasons",
            fulfillment = "1",
            price = "10 ₽"
        )

    /**
     * Same leftovers as fboShownState, but with FBS, HIDDEN status, DEEP color and a price range
     * string. A ProductDetail using both therefore carries one shown and one hidden warehouse.
     */
    val fbsHiddenState =
        ProductDetailWarehouse(
            warehouseType = WarehouseType.FBS,
            warehouseStatus = WarehouseStatus.HIDDEN,
            leftovers = ProductDTO.Leftovers(10, 20, 30, 40, 50),
            leftoversColor = ProductDetailLeftoversColor.DEEP,
            hiddenReasons = "hiddenReasons",
            fulfillment = "1",
            price = "10 — 20 ₽"
        )

    /**
     * Four attributes built positionally from two strings, a list of values and a Boolean. Only
     * the second entry has the Boolean false.
     */
    val collapsedAttributesList = listOf(
        ProductDetailAttribute("111", "первый", listOf("значение 1", "значение 2"), true),
        ProductDetailAttribute("222", "второй", listOf("значение 2", "значение 3"), false),
        ProductDetailAttribute("333", "третий", listOf("значение 4"), true),
        ProductDetailAttribute("444", "четвертый", listOf("значение 5"), true),
    )

    /**
     * Four entries with the same contents as collapsedAttributesList, held in a separate list
     * instance.
     */
    val expandedAttributesList = listOf(
        ProductDetailAttribute("111", "первый", listOf("значение 1", "значение 2"), true),
        ProductDetailAttribute("222", "второй", listOf("значение 2", "значение 3"), false),
        ProductDetailAttribute("333", "третий", listOf("значение 4"), true),
        ProductDetailAttribute("444", "четвертый", listOf("значение 5"), true)
    )

    /**
     * The expanded list is passed first, then the collapsed one, then two true flags. Slots follow
     * the ProductDetailAttrsBlock constructor order, so swapping the lists swaps what each slot
     * receives.
     */
    val attributesListBlock =
        ProductDetailAttrsBlock(expandedAttributesList, collapsedAttributesList, true, true)

    /**
     * Nine attributes that extend the short list with entries 555 to 999. The second and sixth
     * entries have the Boolean false.
     */
    val collapsedAttributesListLong = listOf(
        ProductDetailAttribute("111", "первый", listOf("значение 1", "значение 2"), true),
        ProductDetailAttribute("222", "второй", listOf("значение 2", "значение 3"), false),
        ProductDetailAttribute("333", "третий", listOf("значение 4"), true),
        ProductDetailAttribute("444", "четвертый", listOf("значение 5"), true),
        ProductDetailAttribute("555", "пятый", listOf("значение 1", "значение 2"), true),
        ProductDetailAttribute("666", "шестой", listOf("значение 2", "значение 3"), false),
        ProductDetailAttribute("777", "седьмой", listOf("значение 4"), true),
        ProductDetailAttribute("888", "восьмой", listOf("значение 5"), true),
        ProductDetailAttribute("999", "девятый", listOf("значение 5"), true),
    )

    /**
     * Same codes, values and Booleans as collapsedAttributesListLong. However, entries 555 to 999
     * reuse the labels of the first four, with the last two sharing one label, so the two long
     * lists are not equal.
     */
    val expandedAttributesListLong = listOf(
        ProductDetailAttribute("111", "первый", listOf("значение 1", "значение 2"), true),
        ProductDetailAttribute("222", "второй", listOf("значение 2", "значение 3"), false),
        ProductDetailAttribute("333", "третий", listOf("значение 4"), true),
        ProductDetailAttribute("444", "четвертый", listOf("значение 5"), true),
        ProductDetailAttribute("555", "первый", listOf("значение 1", "значение 2"), true),
        ProductDetailAttribute("666", "второй", listOf("значение 2", "значение 3"), false),
        ProductDetailAttribute("777", "третий", listOf("значение 4"), true),
        ProductDetailAttribute("888", "четвертый", listOf("значение 5"), true),
        ProductDetailAttribute("999", "четвертый", listOf("значение 5"), true)
    )

    /**
     * Long counterpart of attributesListBlock with the same two flags. Only
     * productDetailsNoBarcode uses it.
     */
    val attributesListBlockLong =
        ProductDetailAttrsBlock(expandedAttributesListLong, collapsedAttributesListLong, true, true)

    /**
     * Sample with both warehouses, no barcodes, the media block from MediaPreviews.videoMediaState
     * and the short attribute block. Its richContentHint and youtubeHint lists are empty, and
     * clothingProductModel wraps it.
     */
    val fullProductDetails = ProductDetail(
        info = ProductDetailsInfo,
        moderationStatus = ProductDetailsForSaleModerationStatus,
        fbo = fboShownState,
        fbs = fbsHiddenState,
        price = redPriceInfo,
        barcodes = emptyList(),
        mediaBlock = MediaPreviews.videoMediaState,
        attributes = attributesListBlock,
        richContentHint = emptyList(),
        youtubeHint = emptyList()
    )

    /**
     * Same as fullProductDetails except for a single ACCEPTED barcode and
     * MediaPreviews.emptyMediaState as the media block.
     */
    val productDetailsWithBarcode = ProductDetail(
        info = ProductDetailsInfo,
        moderationStatus = ProductDetailsForSaleModerationStatus,
        fbo = fboShownState,
        fbs = fbsHiddenState,
        price = redPriceInfo,
        barcodes = listOf(BarcodeVO(
            barcode = "IUEFUHCNC1233",
            barcodeStatus = BarcodeStatusVO.ACCEPTED
        )),
        mediaBlock = MediaPreviews.emptyMediaState,
        attributes = attributesListBlock,
        richContentHint = emptyList(),
        youtubeHint = emptyList()
    )

    /**
     * fbs is null, so only the FBO warehouse is present. It holds three barcodes of growing
     * length, of which the middle one is PENDING, and uses the long attribute block.
     */
    val productDetailsNoBarcode = ProductDetail(
        info = ProductDetailsInfo,
        moderationStatus = ProductDetailsForSaleModerationStatus,
        fbo = fboShownState,
        fbs = null,
        price = redPriceInfo,
        barcodes = listOf(BarcodeVO("IUEFUHCNC1233", BarcodeStatusVO.ACCEPTED),
            BarcodeVO("IUEFUHCNC123456", BarcodeStatusVO.PENDING),
            BarcodeVO("IUEFUHCNC123456789", BarcodeStatusVO.ACCEPTED)),
        mediaBlock = MediaPreviews.emptyMediaState,
        attributes = attributesListBlockLong,
        richContentHint = emptyList(),
        youtubeHint = emptyList()
    )

    /**
     * Combines the long title with the READY_FOR_SALE moderation sample and its long reject text.
     * Barcodes are empty and the media block is MediaPreviews.emptyMediaState.
     */
    val productDetailsWithLongName = ProductDetail(
        info = ProductDetailsInfoWithLongName,
        moderationStatus = ProductDetailsReadyToSaleModerationStatus,
        fbo = fboShownState,
        fbs = fbsHiddenState,
        price = redPriceInfo,
        barcodes = emptyList(),
        mediaBlock = MediaPreviews.emptyMediaState,
        attributes = attributesListBlock,
        richContentHint = emptyList(),
        youtubeHint = emptyList()
    )

    /**
     * Uses the moderation sample with the blank rejectDescription. Apart from info and moderation
     * it matches productDetailsWithLongName.
     */
    val productDetailsBlankStatus = ProductDetail(
        info = ProductDetailsInfo,
        moderationStatus = ProductDetailsNotPassesModerationStatus,
        fbo = fboShownState,
        fbs = fbsHiddenState,
        price = redPriceInfo,
        barcodes = emptyList(),
        mediaBlock = MediaPreviews.emptyMediaState,
        attributes = attributesListBlock,
        richContentHint = emptyList(),
        youtubeHint = emptyList()
    )

    /**
     * Loaded state: both flags are false and details are present. The category path is three
     * segments joined by " / ".
     */
    val clothingProductModel = ProductDetailViewState(
        productDetailsLoading = false,
        showError = false,
        productDetails = fullProductDetails,
        productDetailsCategoryPath = "Одежда / Футболки / С логотипом",
        showMedia = true,
    )

    /**
     * Same flags and category path as clothingProductModel, but it wraps
     * productDetailsWithBarcode.
     */
    val clothingProductModelWithBarcode = ProductDetailViewState(
        productDetailsLoading = false,
        showError = false,
        productDetails = productDetailsWithBarcode,
        productDetailsCategoryPath = "Одежда / Футболки / С логотипом",
        showMedia = true,
    )
    /**
     * Wraps productDetailsNoBarcode and is the only state here with showMedia false.
     */
    val clothingProductModelNoBarcode = ProductDetailViewState(
        productDetailsLoading = false,
        showError = false,
        productDetails = productDetailsNoBarcode,
        productDetailsCategoryPath = "Одежда / Футболки / С логотипом",
        showMedia = false,
    )

}
