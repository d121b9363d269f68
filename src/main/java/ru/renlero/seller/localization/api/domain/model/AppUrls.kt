/*
 * Catalogues the help, legal, account and web links the app opens, one enum constant per link,
 * each implementing CustomizableUrl through its five constructor properties. Every constant sets
 * defaultUrl; the optional globalUrl, globalRusUrl and localizedUrlForNotAuthUser variants and the
 * unsupportedLanguages list stay null when omitted. Several global and not-authorised variants
 * carry the literal OZON_LOCALE_PLACEHOLDER token, either as a path segment or as a locale query
 * value, while the matching globalRusUrl variants leave it out. Nothing here fills the token or
 * picks a variant; the enum only holds strings, and ARBITRATION_PARTIAL_URL alone stores relative
 * paths with no scheme or host.
 */
package ru.renlero.seller.localization.api.domain.model

import url.CustomizableUrl

/**
 * The properties are vals overriding CustomizableUrl members, so a constant can be passed wherever
 * a CustomizableUrl is expected. A new constant needs only defaultUrl, since the other four
 * parameters default to null.
 */
enum class AppUrls(
    override val defaultUrl: String,
    override val globalUrl: String? = null,
    override val globalRusUrl: String? = null,
    override val localizedUrlForNotAuthUser: String? = null,
    override val unsupportedLanguages: List<String>? = null,
) : CustomizableUrl {
    // --- Global urls

    PRODUCT_CATEGORY_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/trebovaniya-k-kartochkam-tovarov/kategoriya-tovara.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/products/requirements/category/",
        globalRusUrl = "https://docs.example/global/products/requirements/category/",
    ),

    /**
     * As with PRODUCT_CATEGORY_URL, globalUrl puts the token as the segment right after /global/,
     * and globalRusUrl is the same path with that segment removed.
     */
    PRODUCT_RICH_CONTENT_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/trebovaniya-k-kartochkam-tovarov/rich-content.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/products/upload/adding-content/rich-content",
        globalRusUrl = "https://docs.example/global/products/upload/adding-content/rich-content"
    ),

    /**
     * The global variants here are the same strings as in PRODUCT_LOAD_PRODUCT_URL, so both
     * constants open one global page; each constant holds its own copy, so a change must be made
     * in both.
     */
    PRODUCT_RULES_PHOTO_AND_VIDEO_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/trebovaniya-k-kartochkam-tovarov/foto-i-video-tovara.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/products/upload/adding-content/",
        globalRusUrl = "https://docs.example/global/products/upload/adding-content/"
    ),

    PRODUCT_CREATE_PRODUCT_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/zagruzka-tovarov/v-lichnom-kabinete.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/products/upload/upload-types/account/",
        globalRusUrl = "https://docs.example/global/products/upload/upload-types/account/"
    ),

    /**
     * Differs from PRODUCT_RULES_PHOTO_AND_VIDEO_URL only in defaultUrl.
     */
    PRODUCT_LOAD_PRODUCT_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/zagruzka-tovarov/media.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/products/upload/adding-content/",
        globalRusUrl = "https://docs.example/global/products/upload/adding-content/"
    ),

    PRODUCT_ABOUT_MERGE_PRODUCT_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/kak-ob-edinit-tovary-v-odnu-kartochku.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/products/intro/",
        globalRusUrl = "https://docs.example/global/products/intro/"
    ),

    /**
     * Here globalRusUrl differs from globalUrl by more than the dropped token: it already ends
     * with ?country=RU, so any further query parameter on it would have to start with & rather
     * than ?.
     */
    COMMISSIONS_INFO_URL(
        defaultUrl = "https://seller-edu.example/commissions-tariffs/commissions-tariffs-marketplace/struktura-raskhodov-prodavca",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/commissions/marketplace-fees/seller-expenses-structure/",
        globalRusUrl = "https://docs.example/global/commissions/marketplace-fees/seller-expenses-structure/?country=RU"
    ),

    /**
     * Only defaultUrl is set, so globalUrl, globalRusUrl and localizedUrlForNotAuthUser are all
     * null and this link has no locale-specific form.
     */
    REGISTRATION_CONTRACT_URL(
        defaultUrl = "https://seller-edu.example/contract-for-sellers/contract-goods/contract-for-sell-goods-on-marketplace"
    ),

    // ссылка на справочник показателя Индекс цен
    PRICE_INDEX_URL(
        defaultUrl = "https://seller-edu.example/seller-rating/metrics/price-index"
    ),

    /**
     * globalUrl and globalRusUrl differ only by the token segment after /global/.
     */
    POSTINGS_PACKAGING_REQUIREMENTS_INFO_URL(
        defaultUrl = "https://seller-edu.example/docs/fbs/marketplace-logistika/trebovaniya-k-upakovke.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/fulfillment/rfbs/logistic-settings/order-packaging-requirements/",
        globalRusUrl = "https://docs.example/global/fulfillment/rfbs/logistic-settings/order-packaging-requirements/"
    ),

    /**
     * globalUrl ends right at the token with no trailing slash, while globalRusUrl ends with
     * /global/; defaultUrl is the only variant carrying utm query parameters.
     */
    MENU_KNOWLEDGE_URL(
        defaultUrl = "https://seller-edu.example/?utm_source=MarketplaceSellerApp&utm_medium=link&utm_campaign=help",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER",
        globalRusUrl = "https://docs.example/global/",
    ),

    FINANCE_REPORT_INFO_URL(
        defaultUrl = "https://seller-edu.example/docs/finances-documents/vzaimoraschety-i-documentooborot.html",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/accounting/settlements/",
        globalRusUrl = "https://docs.example/global/accounting/settlements/"
    ),

    /**
     * The only constant that sets unsupportedLanguages. AppLanguageVO.TURKISH.locale.language
     * returns the language code of Locale("tr"), which is "tr", so the list is ["tr"] and follows
     * any change to TURKISH's locale. globalRusUrl ends in an unencoded Cyrillic fragment, while
     * globalUrl uses a Latin one.
     */
    LEGAL_INFO_URL(
        defaultUrl = "https://seller-edu.example/docs/contract-for-sellers/contract-for-sell-goods-on-marketplace.html#раздел-«конфиденциальность-и-персональные-данные»",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/contracts-for-sellers/dogovor/#section-privacy-and-personal-data",
        globalRusUrl = "https://docs.example/global/contracts-for-sellers/dogovor/#раздел-конфиденциальность-и-персональные-данные",
        unsupportedLanguages = listOf(AppLanguageVO.TURKISH.locale.language)
    ),

    /**
     * defaultUrl carries an unencoded Cyrillic fragment; the global variants have no fragment.
     */
    CLIENT_CONVERSATION_POLICY_URL(
        defaultUrl = "https://seller-edu.example/docs/how-to-sell-effectively/chat-with-the-buyer/conversation-rules.html#как-общаться-с-покупателем",
        globalUrl = "https://docs.example/global/OZON_LOCALE_PLACEHOLDER/policies/communication/",
        globalRusUrl = "https://docs.example/global/policies/communication/"
    ),

    OZON_ID_URL(
        defaultUrl = "https://seller-edu.example/docs/personal-account/marketplace-id.html"
    ),

    /**
     * Only defaultUrl is set, and it keeps its fragment.
     */
    OZON_REGISTRATION_URL(
        defaultUrl = "https://seller-edu.example/docs/how-to-start/step-1-register.html#зарегистрируйтесь"
    ),
    /**
     * Sets localizedUrlForNotAuthUser instead of the global variants. Here the token is the value
     * of a locale query parameter rather than a path segment, and globalUrl and globalRusUrl stay
     * null.
     */
    SIGN_IN_URL(
        defaultUrl = "https://seller.example/app/signin",
        localizedUrlForNotAuthUser = "https://seller.example/app/signin?locale=OZON_LOCALE_PLACEHOLDER",
    ),
    /**
     * Same shape as SIGN_IN_URL: defaultUrl has no query string, so the not-authorised variant
     * starts its query with ?locale=.
     */
    OZON_ID_BIND_COMPANY(
        defaultUrl = "https://seller.example/app/settings/name-password",
        localizedUrlForNotAuthUser = "https://seller.example/app/settings/name-password?locale=OZON_LOCALE_PLACEHOLDER",
    ),
    // Ссылка на банк
    OZON_CREDIT_URL(
        defaultUrl = "https://invest.example/test/mobile/credit-products"
    ),
    // Ссылка на инструкцию по работе с маркировкой
    BARCODES_INFO_URL(
        defaultUrl = "https://seller-edu.example/docs/work-with-goods/rabota-so-shtrihkodami.html"
    ),
    /**
     * Equal to REQUISITES_PERSONAL_DATA_PROCESSING_CONDITIONS except for the trailing slash, so a
     * string comparison treats the two as different.
     */
    OZON_RULES_PROCESSING_PERSONAL_DATA(
        defaultUrl = "https://docs.example/legal/personal-data/"
    ),
    QUESTIONS_REVIEWS_PUBLICATION_RULES(
        defaultUrl = "https://docs.example/common/pravila-prodayoi-i-rekvizity/pravila-publikatsii-otzyvov"
    ),
    /**
     * Like the two links just above it, this one has only defaultUrl.
     */
    REGISTRATION_CONSENT_URL(
        defaultUrl = "https://docs.example/legal/partners/web/consent/"
    ),

    // -- University urls

    // Универ - release сборка
    OZON_UNIVERSITY_RELEASE(
        defaultUrl = "https://seller-university.example/",
        globalUrl = "https://global.university.example/",
        globalRusUrl = "https://global.university.example/"
    ),

    // Универ - debug сборка
    OZON_UNIVERSITY_DEBUG(
        defaultUrl = "https://seller-university-stg.example/",
        globalUrl = "https://global.university.example/",
        globalRusUrl = "https://global.university.example/"
    ),

    /**
     * defaultUrl is identical to REQUISITES_OZON_FINANCE_RKO's; the two constants are separate, so
     * each must be edited on its own.
     */
    BUSINESS_ACCOUNT(
        defaultUrl = "https://finance.example/business/rko"
    ),

    // ------------------------- Returns URL

    RETURNS_HOW_TO_WORK_WITH_FBS(
        defaultUrl = "https://seller-edu.example/fbs/orders-cancellations-returns/vozvraty",
        globalUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/refunds-from-customers/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/refunds-from-customers/?country=OTHER"
    ),
    /**
     * globalUrl and globalRusUrl are identical and carry no token, so either global variant yields
     * the same page; RETURNS_HELP_LINK_DEFAULT_RFBS repeats all three strings.
     */
    RETURNS_HOW_TO_WORK_WITH_RFBS(
        defaultUrl = "https://seller-edu.example/rfbs/vozvraty/vozvraty",
        globalUrl = "https://docs.example/global/fulfillment/rfbs/refunds/returns-3pl/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/rfbs/refunds/returns-3pl/?country=OTHER"
    ),

    /**
     * Unlike its neighbours, the global variants fix ?country=RU rather than ?country=OTHER. All
     * three URLs end in a fragment that is stored already percent-encoded.
     */
    RETURNS_WHAT_RULES_FOR_CUSTOMERS(
        defaultUrl = "https://seller-edu.example/docs/fbs/orders-cancellations-returns/vozvraty.html?utm_source=Returns#%D0%BA%D0%B0%D0%BA%D0%B8%D0%B5-%D0%BF%D1%80%D0%B0%D0%B2%D0%B8%D0%BB%D0%B0-%D0%B2%D0%BE%D0%B7%D0%B2%D1%80%D0%B0%D1%82%D0%B0-%D0%B4%D0%B5%D0%B8%D1%81%D1%82%D0%B2%D1%83%D1%8E%D1%82-%D0%B4%D0%BB%D1%8F-%D0%BF%D0%BE%D0%BA%D1%83%D0%BF%D0%B0%D1%82%D0%B5%D0%BB%D0%B5%D0%B8",
        globalUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/refunds-from-customers/?country=RU#%D0%BA%D0%B0%D0%BA%D0%B8%D0%B5-%D0%BF%D1%80%D0%B0%D0%B2%D0%B8%D0%BB%D0%B0-%D0%B2%D0%BE%D0%B7%D0%B2%D1%80%D0%B0%D1%82%D0%B0-%D0%B4%D0%B5%D0%B9%D1%81%D1%82%D0%B2%D1%83%D1%8E%D1%82-%D0%B4%D0%BB%D1%8F-%D0%BF%D0%BE%D0%BA%D1%83%D0%BF%D0%B0%D1%82%D0%B5%D0%BB%D0%B5%D0%B9",
        globalRusUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/refunds-from-customers/?country=RU#%D0%BA%D0%B0%D0%BA%D0%B8%D0%B5-%D0%BF%D1%80%D0%B0%D0%B2%D0%B8%D0%BB%D0%B0-%D0%B2%D0%BE%D0%B7%D0%B2%D1%80%D0%B0%D1%82%D0%B0-%D0%B4%D0%B5%D0%B9%D1%81%D1%82%D0%B2%D1%83%D1%8E%D1%82-%D0%B4%D0%BB%D1%8F-%D0%BF%D0%BE%D0%BA%D1%83%D0%BF%D0%B0%D1%82%D0%B5%D0%BB%D0%B5%D0%B9"
    ),

    /**
     * All three strings equal those of RETURNS_HOW_TO_WORK_WITH_FBS, so the two constants open the
     * same pages.
     */
    RETURNS_RETURN_DETAILS_HELP(
        defaultUrl = "https://seller-edu.example/fbs/orders-cancellations-returns/vozvraty",
        globalUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/refunds-from-customers/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/refunds-from-customers/?country=OTHER"
    ),

    // ---------------------------------------- Advert urls -------------------------------------//

    ADV_CAMPAIGNS_HELP_TRAFARET(
        defaultUrl = "https://docs.example/performance/product-ads/trafaret/",
    ),

    /**
     * The # after /! begins a URL fragment, so /product/stencils is part of the fragment, not the
     * path.
     */
    ADV_CAMPAIGNS_ADVERTISEMENT_WEB(
        defaultUrl = "https://seller.example/app/advertisement/!#/product/stencils"
    ),

    /**
     * The fragment is stored percent-encoded, and there are no global variants.
     */
    ADV_CAMPAIGNS_LINK_HELP_ADV_DEBT(
        defaultUrl = "https://seller-edu.example/finances-documents/additional-information/zadolzhennost#%D0%B0%D0%B2%D1%82%D0%BE%D0%BA%D0%BE%D0%BD%D1%82%D1%80%D0%BE%D0%BB%D1%8C-%D0%B7%D0%B0%D0%B4%D0%BE%D0%BB%D0%B6%D0%B5%D0%BD%D0%BD%D0%BE%D1%81%D1%82%D0%B8-%D0%BF%D0%BE-%D1%82%D1%80%D0%B0%D1%82%D0%B0%D0%BC-%D0%BD%D0%B0-%D0%BF%D1%80%D0%BE%D0%B4%D0%B2%D0%B8%D0%B6%D0%B5%D0%BD%D0%B8%D0%B5"
    ),

    /**
     * Points at a page of the seller web app rather than a help page, with no variants.
     */
    ADV_SELLER_FINANCES_REPORT_WEB(
        defaultUrl = "https://seller.example/app/finances/report/current"
    ),
    // ---------------------------------------- Advert urls -------------------------------------//

    // Выбрать режим работы
    REGISTRATION_CHOOSE_WORK_MODE(
        defaultUrl = "https://seller-edu.example/how-to-start/onboarding/step-4-choose-work-mode"
    ),

    // --------------------------------------- Requisites urls ------------------------------------//

    REQUISITES_OZON_FINANCE_RKO(
        defaultUrl = "https://finance.example/business/rko"
    ),

    /**
     * Counterpart of OZON_RULES_PROCESSING_PERSONAL_DATA without the trailing slash.
     */
    REQUISITES_PERSONAL_DATA_PROCESSING_CONDITIONS(
        defaultUrl = "https://docs.example/legal/personal-data"
    ),

    REQUISITES_PERSONAL_DATA_CONDITIONS(
        defaultUrl = "https://seller.example/app/dashboard/main"
    ),

    REQUISITES_OZON_WEBSITE(
        defaultUrl = "https://www.marketplace.example"
    ),

    // ---------------------------------- ARBITRATION -------------------------------------------------------//

    ARBITRATION_PARTIAL_URL(
        defaultUrl = "app/postings/fbs?tab=arbitration",
        globalUrl = "app/postings/fbs?tab=arbitration&locale=OZON_LOCALE_PLACEHOLDER"
    ),

    /**
     * globalUrl and globalRusUrl are identical and fixed to ?country=OTHER.
     */
    SAVE_TO_RETURN_SHIPMENT_DESCRIPTION(
        defaultUrl = "https://seller-edu.example/docs/rfbs/vozvraty/partial-refund.html",
        globalUrl = "https://docs.example/global/fulfillment/rfbs/refunds/partial-refunds/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/rfbs/refunds/partial-refunds/?country=OTHER"
    ),
    /**
     * Its global variants are the same premoderation page that RETURNS_HELP_LINK_DEFAULT_FBS uses.
     */
    SAVE_TO_RETURN_SHIPMENT_DESCRIPTION_FBS(
        defaultUrl = "https://seller-edu.example/fbs/orders-cancellations-returns/premoderation",
        globalUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/premoderation/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/premoderation/?country=OTHER"
    ),

    /**
     * defaultUrl carries a percent-encoded tag query parameter, while the global variants instead
     * use country=OTHER.
     */
    RETURN_MONEY_DESCRIPTION(
        defaultUrl = "https://seller-edu.example/commissions-tariffs/commissions-tariffs-marketplace/rashody-na-otmenu-vozvraty?tag=%D0%92%D0%BE%D0%B7%D0%B2%D1%80%D0%B0%D1%82%D1%8B",
        globalUrl = "https://docs.example/global/fulfillment/rfbs/refunds/money/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/rfbs/refunds/money/?country=OTHER"
    ),

    // ----- Link on help
    RETURNS_HELP_LINK_DEFAULT_FBS(
        defaultUrl = "https://seller-edu.example/fbs/orders-cancellations-returns/vozvraty",
        globalUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/premoderation/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/fbs/orders-cancellations-returns/premoderation/?country=OTHER"
    ),

    /**
     * Repeats RETURNS_HOW_TO_WORK_WITH_RFBS string for string.
     */
    RETURNS_HELP_LINK_DEFAULT_RFBS(
        defaultUrl = "https://seller-edu.example/rfbs/vozvraty/vozvraty",
        globalUrl = "https://docs.example/global/fulfillment/rfbs/refunds/returns-3pl/?country=OTHER",
        globalRusUrl = "https://docs.example/global/fulfillment/rfbs/refunds/returns-3pl/?country=OTHER"
    ),

    /**
     * defaultUrl is the bare root that MENU_KNOWLEDGE_URL's defaultUrl extends with utm
     * parameters.
     */
    OZON_KNOWLEDGE_BASE_LINK(
        defaultUrl = "https://seller-edu.example/",
    ),

    /**
     * The last entry ends with ) and no semicolon, which Kotlin accepts because no members follow
     * the entries. Adding a function or a companion object would need a ; after this entry.
     */
    OZON_WEBINARS_LINK(
        defaultUrl = "https://seller.example/events/?utm_source=selleredu"
    )
}
