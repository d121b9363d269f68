/*
 * Provides fixed posting detail screen states: a Loading and an Error state, five ready-made
 * top-content variants, a two-entry banner list, and a builder that assembles a full Content
 * state. Every value is a top-level read-only property or a pure function, so there is no mutable
 * state and no call order to respect. Only postingDetailStateMock combines other values here,
 * taking bannerDialogs unless told to drop banners. It does not use the five top-content variants;
 * it builds its own top content inline. Titles come from string resources through
 * UiText.ResourceText, while most values are UiText.PlainText or raw strings, so each variant
 * mixes both text paths.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import app.core.time.ColorSpec
import app.core.time.UiText
import delivery.SoldaRenVO
import app.posting.detail.PostingDetailBanner
import app.posting.detail.PostingDetailProductItem
import app.posting.detail.PostingDetailTopContent
import app.posting.detail.PostingDetailVO
import app.postings.ui.NewPostingOverdue
import app.postings.ui.PostingRelatedItem
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.widgets.DisclaimerPreset

/**
 * Two NORMAL-preset banners, kept in the written order, so the one titled with
 * posting_banner_dialog_info comes first. The first banner has two buttons, and both dispatch
 * OnBannerClosed with the same argument, so pressing either one produces an equal event. The
 * second banner sets only a primary button; its secondary text and action fall back to the
 * PostingDetailBanner constructor defaults. postingDetailStateMock places this list in
 * postingDetailBannerContainer only when withoutBanners is false.
 */
internal val bannerDialogs = listOf(
    PostingDetailBanner(
        text = "",
        preset = DisclaimerPreset.NORMAL,
        titleResId = R.string.posting_banner_dialog_info,
        primaryButtonTextResId = R.string.posting_banner_button_info_label,
        primaryButtonAction = PostingDetailEvent.OnBannerClosed(""),
        secondaryButtonTextResId = R.string.close,
        secondaryButtonAction = PostingDetailEvent.OnBannerClosed(""),
    ),
    PostingDetailBanner(
        text = "",
        preset = DisclaimerPreset.NORMAL,
        titleResId = R.string.posting_banner_county_info,
        primaryButtonTextResId = R.string.close,
        primaryButtonAction = PostingDetailEvent.OnBannerClosed("")
    ),
)
/**
 * Only mode is set, so every other PostingDetailViewState field keeps its constructor default and
 * no posting data is present.
 */
internal val loadingState = PostingDetailViewState(
    mode = PostingDetailViewState.Mode.Loading,
)
/**
 * Matches loadingState in every field except mode, so comparing the two shows how the screen
 * reacts to the mode value alone.
 */
internal val errorState = PostingDetailViewState(
    mode = PostingDetailViewState.Mode.Error,
)

/**
 * An awaiting-packaging variant with isRfbs true and an overdue badge whose background and text
 * use themed primary colours and read "30 мин". The three cancellation titles are set while their
 * values are null, so the titles exist without matching values.
 */
internal val fbsPackagingDetail = PostingDetailTopContent(
    statusLabel = UiText.PlainText("Принят в обработку"),
    operationDate = "10.10.2010",
    operationTime = "14:08",
    overdue = NewPostingOverdue(
        backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
        textColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
        overdueText = UiText.PlainText("30 мин")
    ),
    overdueDeadline = UiText.PlainText("На сборку"),
    isRfbs = true,
    ozonIssueCode = "Яндес-такси",
    ozonIssueCodeTitle = "Яндекс",
    visibleStatus = PostingStatusVO.AWAITING_PACKAGING,
    visibleStatusText = UiText.PlainText("Ожидает сборки"),
    warehouseName = "Останкино",
    cutoffDateTitle = UiText.ResourceText(R.string.postings_detail_cutoff_date_label),
    cutoffDate = "10.10.2019",
    deliveringDateTitle = UiText.ResourceText(R.string.postings_delivering_date_label),
    deliveringDate = "20.10.20",
    trackingNumber = "CN0002332718RU9",
    cancellationDateTitle = UiText.ResourceText(R.string.postings_cancellation_date_label),
    cancellationDate = null,
    cancellationReasonTitle = UiText.ResourceText(R.string.postings_cancel_reson_label),
    cancellationReason = null,
    cancellationInitiatorTitle = UiText.ResourceText(R.string.postings_cancellation_initiator_label),
    cancellationInitiator = null,
)
/**
 * Identical to fbsPackagingDetail except for three fields: statusLabel, isRfbs, which is false
 * here, and visibleStatusText. Changing a shared field such as trackingNumber or cutoffDate in one
 * variant leaves the other unchanged, because each variant repeats the full argument list.
 */
internal val fbsDeliveringDetail = PostingDetailTopContent(
    statusLabel = UiText.PlainText("Принято в обработку"),
    operationDate = "10.10.2010",
    operationTime = "14:08",
    overdue = NewPostingOverdue(
        backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
        textColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
        overdueText = UiText.PlainText("30 мин")
    ),
    overdueDeadline = UiText.PlainText("На сборку"),
    isRfbs = false,
    ozonIssueCode = "Яндес-такси",
    ozonIssueCodeTitle = "Яндекс",
    visibleStatus = PostingStatusVO.AWAITING_PACKAGING,
    visibleStatusText = UiText.PlainText("Ожидает отгрузки"),
    warehouseName = "Останкино",
    cutoffDateTitle = UiText.ResourceText(R.string.postings_detail_cutoff_date_label),
    cutoffDate = "10.10.2019",
    deliveringDateTitle = UiText.ResourceText(R.string.postings_delivering_date_label),
    deliveringDate = "20.10.20",
    trackingNumber = "CN0002332718RU9",
    cancellationDateTitle = UiText.ResourceText(R.string.postings_cancellation_date_label),
    cancellationDate = null,
    cancellationReasonTitle = UiText.ResourceText(R.string.postings_cancel_reson_label),
    cancellationReason = null,
    cancellationInitiatorTitle = UiText.ResourceText(R.string.postings_cancellation_initiator_label),
    cancellationInitiator = null,
)
/**
 * Built like fbsDeliveringDetail, but statusLabel and visibleStatus mark the posting as cancelled.
 * It is the only one of the five top-level variants that fills cancellationDate,
 * cancellationReason and cancellationInitiator. Every other field, including the overdue badge and
 * warehouse, keeps the same values as fbsDeliveringDetail.
 */
internal val cancelledDetail = PostingDetailTopContent(
    statusLabel = UiText.PlainText("Отменён"),
    operationDate = "10.10.2010",
    operationTime = "14:08",
    overdue = NewPostingOverdue(
        backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
        textColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
        overdueText = UiText.PlainText("30 мин")
    ),
    overdueDeadline = UiText.PlainText("На сборку"),
    isRfbs = false,
    ozonIssueCode = "Яндес-такси",
    ozonIssueCodeTitle = "Яндекс",
    visibleStatus = PostingStatusVO.CANCELLED,
    visibleStatusText = UiText.PlainText("Ожидает отгрузки"),
    warehouseName = "Останкино",
    cutoffDateTitle = UiText.ResourceText(R.string.postings_detail_cutoff_date_label),
    cutoffDate = "10.10.2019",
    deliveringDateTitle = UiText.ResourceText(R.string.postings_delivering_date_label),
    deliveringDate = "20.10.20",
    trackingNumber = "CN0002332718RU9",
    cancellationDateTitle = UiText.ResourceText(R.string.postings_cancellation_date_label),
    cancellationDate = "10.10.20",
    cancellationReasonTitle = UiText.ResourceText(R.string.postings_cancel_reson_label),
    cancellationReason = "Хочу изменить заказ и оформить заново",
    cancellationInitiatorTitle = UiText.ResourceText(R.string.postings_cancellation_initiator_label),
    cancellationInitiator = "Клиент",
)
/**
 * The sparsest variant. overdue, overdueDeadline, both issue-code fields, warehouseName,
 * cutoffDate and all three cancellation values are null. Only the status, the operation date and
 * time, deliveringDate and trackingNumber carry values. Every title stays set, so for example
 * cutoffDateTitle is present while cutoffDate is null.
 */
internal val deliveredDetail = PostingDetailTopContent(
    statusLabel = UiText.PlainText("Принято в обработку"),
    operationDate = "10.10.2010",
    operationTime = "14:08",
    overdue = null,
    overdueDeadline = null,
    isRfbs = false,
    ozonIssueCode = null,
    ozonIssueCodeTitle = null,
    visibleStatus = PostingStatusVO.AWAITING_DELIVER,
    visibleStatusText = UiText.PlainText("Доставлен"),
    warehouseName = null,
    cutoffDateTitle = UiText.ResourceText(R.string.postings_detail_cutoff_date_label),
    cutoffDate = null,
    deliveringDateTitle = UiText.ResourceText(R.string.postings_delivering_date_label),
    deliveringDate = "20.10.20",
    trackingNumber = "CN0002332718RU9",
    cancellationDateTitle = UiText.ResourceText(R.string.postings_cancellation_date_label),
    cancellationDate = null,
    cancellationReasonTitle = UiText.ResourceText(R.string.postings_cancel_reson_label),
    cancellationReason = null,
    cancellationInitiatorTitle = UiText.ResourceText(R.string.postings_cancellation_initiator_label),
    cancellationInitiator = null,
)
/**
 * Has the same shape as fbsDeliveringDetail, but ozonIssueCode, ozonIssueCodeTitle and
 * warehouseName are sentences several dozen characters long, which is the case for wrapping or
 * truncating long values. overdueDeadline and visibleStatusText also differ from
 * fbsDeliveringDetail. The date, tracking and cancellation fields keep the shared values.
 */
internal val longTitlesDetail = PostingDetailTopContent(
    statusLabel = UiText.PlainText("Принято в обработку"),
    operationDate = "10.10.2010",
    operationTime = "14:08",
    overdue = NewPostingOverdue(
        backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
        textColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
        overdueText = UiText.PlainText("30 мин")
    ),
    overdueDeadline = UiText.PlainText("На отгрузку"),
    isRfbs = false,
    ozonIssueCode = "Яндес-такси, я бы этим методом не пользовался, опасно, кажется, что небезопасно",
    ozonIssueCodeTitle = "Яндекс, в целом неплохой вариант для доставки, но не всегда доставляют вовремя",
    visibleStatus = PostingStatusVO.AWAITING_PACKAGING,
    visibleStatusText = UiText.PlainText("Ожидает сборки"),
    warehouseName = "Останкино очень длинное название, которое уничтожает память, шучу не память, а спа",
    cutoffDateTitle = UiText.ResourceText(R.string.postings_detail_cutoff_date_label),
    cutoffDate = "10.10.2019",
    deliveringDateTitle = UiText.ResourceText(R.string.postings_delivering_date_label),
    deliveringDate = "20.10.20",
    trackingNumber = "CN0002332718RU9",
    cancellationDateTitle = UiText.ResourceText(R.string.postings_cancellation_date_label),
    cancellationDate = null,
    cancellationReasonTitle = UiText.ResourceText(R.string.postings_cancel_reson_label),
    cancellationReason = null,
    cancellationInitiatorTitle = UiText.ResourceText(R.string.postings_cancellation_initiator_label),
    cancellationInitiator = null,
)

/**
 * Builds a Content-mode state around one fixed posting. isCountryNeeded feeds both
 * isCountryNeededToCollect and the first product's isRequiredArticle, so the two always agree.
 * withoutBanners swaps bannerDialogs for an empty list, and isCountryInfoBannerShown is passed
 * through unchanged. Each product's soldaRen list is as long as its quantity (1, 3 and 2
 * entries), and every exemplar has isValid = false. The nested topContent sets every nullable
 * field, cancellation ones included, even though the status is AWAITING_PACKAGING.
 */
internal fun postingDetailStateMock(
    isCountryNeeded: Boolean = false,
    isCountryInfoBannerShown: Boolean = false,
    hasManufactureCountry: Boolean = false,
    withoutBanners: Boolean = false,
): PostingDetailViewState = PostingDetailViewState(
    mode = PostingDetailViewState.Mode.Content,
    postingDetail = PostingDetailVO(
        isCountryNeededToCollect = isCountryNeeded,
        hasAudit = false,
        needSoldaRen = true,
        buttonMarkAllAsReady = false,

        postingNumber = "65656565-0001",
        topContent = PostingDetailTopContent(
            statusLabel = UiText.PlainText("Принят в обработку"),
            operationDate = "10.01.20",
            operationTime = "14:08",
            overdue = NewPostingOverdue(
                backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                textColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
                overdueText = UiText.PlainText("30 мин")
            ),
            overdueDeadline = UiText.PlainText("На сборку"),
            isRfbs = true,
            ozonIssueCode = "Acme",
            ozonIssueCodeTitle = "Rocket",
            visibleStatus = PostingStatusVO.AWAITING_PACKAGING,
            visibleStatusText = UiText.PlainText("Ожидает сборки"),
            warehouseName = "Одинцово",
            cutoffDateTitle = UiText.ResourceText(R.string.postings_detail_cutoff_date_label),
            cutoffDate = "19.08.21",
            deliveringDateTitle = UiText.ResourceText(R.string.postings_delivering_date_label),
            deliveringDate = "20.10.20",
            trackingNumber = "CN0002332718RU9",
            cancellationDateTitle = UiText.ResourceText(R.string.postings_cancellation_date_label),
            cancellationDate = "10.10.20",
            cancellationReasonTitle = UiText.ResourceText(R.string.postings_cancel_reson_label),
            cancellationReason = "Хочу изменить заказ и оформить заново",
            cancellationInitiatorTitle = UiText.ResourceText(R.string.postings_cancellation_initiator_label),
            cancellationInitiator = "Клиент",
        ),
        labelGroupId = "65656565-0001-1",
        groupState = "666",
        products = listOf(
            PostingDetailProductItem(
                productGroupId = "666999777",
                isRequiredArticle = isCountryNeeded,
                divider = false,
                soldaRen = listOf(SoldaRenVO(isValid = false)),
                name = "Зубная фея",
                offerId = "zub-feya-001",
                price = "333.0",
                quantity = 1,
                showExemplarMandatoryInfo = true,
                isExpanded = false,
                manufacturedCountry = if (hasManufactureCountry) {
                    // A country is built only when hasManufactureCountry is true. That flag is
                    // independent of isCountryNeeded, so a caller can get isRequiredArticle true
                    // with no country (isCountryNeeded = true, hasManufactureCountry = false) or a
                    // country on a product that does not require one. Only this first product can
                    // receive a country; the other two always pass null.
                    ManufactureCountryVO(
                        countryId = "322",
                        countryName = "Uganda",
                    )
                } else {
                    // With the default arguments, all of them false, this branch runs, so in the
                    // default state no product carries manufacturedCountry.
                    null
                }
            ),
            PostingDetailProductItem(
                productGroupId = "666999888",
                isRequiredArticle = false,
                divider = false,
                soldaRen = listOf(
                    SoldaRenVO(isValid = false),
                    SoldaRenVO(isValid = false),
                    SoldaRenVO(countryCode = "111111111..111", isValid = false)
                ),
                name = "Король и лев",
                offerId = "lion-ne-lion",
                price = "333.0",
                quantity = 3,
                showExemplarMandatoryInfo = true,
                isExpanded = false,
                manufacturedCountry = null
            ),
            PostingDetailProductItem(
                productGroupId = "655566999777",
                isRequiredArticle = false,
                divider = false,
                soldaRen = listOf(
                    SoldaRenVO(isValid = false),
                    SoldaRenVO(isValid = false)
                ),
                name = "Плитка шоковада",
                offerId = "sholodka-11",
                price = "1.0",
                quantity = 2,
                showExemplarMandatoryInfo = false,
                isExpanded = false,
                manufacturedCountry = null
            ),
        ),
        status = PostingStatusVO.AWAITING_PACKAGING,
        price = "3300",
        seller = "acme",
        sellerScheme = WarehouseTypeVO.FBS,
        panelPackageExpanded = true,
        panelProtocolExpanded = true,
        protocolList = listOf(
            PostingRelatedItem(postingNumber = "65656565-0001-2"),
            PostingRelatedItem(postingNumber = "65656565-0001-3"),
            PostingRelatedItem(postingNumber = "65656565-0001-4"),
        ),
        customerName = "Иван Пример Сергеевич",
        customerAddress = "Тестоград, ул. Примерная, д. 1, к. 2, подъезд 3, кв. 4",
        customerComment = "Жду с нетерпением!",
        sellerPickPointName = "Мария Пример Ивановна",
        courierName = "Тестов Павел Сергеевич",
        courierPhone = "+7 900 000-00-00",
        carModel = "Volkswagen",
        carNumber = "А000АА 000",
    ),
    postingDetailBannerContainer = if (!withoutBanners) bannerDialogs else emptyList(),
    recalculationPackageForReissue = true,
    isCountryInfoBannerShown = isCountryInfoBannerShown,
)
