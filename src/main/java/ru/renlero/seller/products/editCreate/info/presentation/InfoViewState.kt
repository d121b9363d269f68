/*
 * Holds the immutable state of the product info edit/create screen: load status flags, the offer
 * content, attribute content, price error texts and the category tree. Every change goes through
 * copy, so each method returns a new state and leaves the receiver untouched. Status methods
 * switch among the loading, error and no-internet flags. The content-level setters rewrite single
 * flags inside content and do nothing while content is null.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import app.product.draft.CommonAttrInfoVO
import app.offer.InfoVO
import app.core.time.UiText

/**
 * These defaults describe an idle state with no content. DEFAULT differs only in having non-null
 * content, which the content-level setters need in order to take effect.
 */
data class InfoViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val content: InfoVO? = null,
    val attributeContent: CommonAttrInfoVO? = null,
    val productId: String = "",
    val isErrorOldPrice: Boolean = false,
    val errorDescriptionOldPrice: String? = null,
    val isErrorPrice: Boolean = false,
    val errorDescriptionPrice: String? = null,
    val categoryTree: String? = null,
    val categoryTreeEnabled: Boolean = false,
    val isSelfEmployed: Boolean = false
) {
    /**
     * withLoading, withContent, withAttributeContent, withError and withNoInternetError each
     * assign all three status flags, so after any of them at most one of those flags is true.
     */
    fun withLoading() = copy(
        isLoading = true, isError = false, isNoInternetError = false
    )

    fun withContent(content: InfoVO?) = copy(
        isLoading = false, isError = false, isNoInternetError = false, content = content
    )

    fun withAttributeContent(attributeContent: CommonAttrInfoVO?) = copy(
        isLoading = false,
        isError = false,
        isNoInternetError = false,
        attributeContent = attributeContent
    )

    fun withError() = copy(
        isLoading = false, isError = true, isNoInternetError = false
    )

    fun withNoInternetError() = copy(
        isLoading = false, isError = false, isNoInternetError = true
    )

    // Also drops the error texts of the other content fields.
    fun clearOfferIdErrors() = copy(
        content = content?.copy(
            offerIdError = emptyList(),
            nameError = null,
            priceError = null,
            priceBeforeSaleError = null,
            priceBeforeSaleHintWarnings = null,
            weightError = null,
            lengthError = null,
            widthError = null,
            heightError = null
        )
    )

    fun withOfferIdErrors(offerIdError: List<UiText>) = copy(
        content = content?.copy(offerIdError = offerIdError)
    )

    /**
     * Only clears isLoading. isError, isNoInternetError and content keep their current values.
     */
    fun reset() = copy(
        isLoading = false,
    )

    /**
     * This and the setters below go through content?.copy. When content is null, the flag is
     * dropped and the returned state still has null content.
     */
    fun withOfferIdEmptyError(flag: Boolean) = copy(
        content = content?.copy(offerIdLocalValidError = flag)
    )

    fun withContentFlagE(flag: Boolean) = copy(
        content = content?.copy(nameLocalValidError = flag)
    )

    fun withCategoryEmptyError(flag: Boolean) = copy(
        content = content?.copy(categoryLocalValidError = flag)
    )

    fun withContentFlagJ(flag: Boolean) = copy(
        content = content?.copy(isBarcodesVisible = flag)
    )

    fun withPriceEmptyError(flag: Boolean) = copy(
        content = content?.copy(priceLocalValidError = flag)
    )

    fun withVatEmptyError(flag: Boolean) = copy(
        content = content?.copy(vatLocalValidError = flag)
    )

    fun withWeightEmptyError(flag: Boolean) = copy(
        content = content?.copy(weightLocalValidError = flag)
    )

    fun withWidthEmptyError(flag: Boolean) = copy(
        content = content?.copy(widthLocalValidError = flag)
    )

    fun withLengthEmptyError(flag: Boolean) = copy(
        content = content?.copy(lengthLocalValidError = flag)
    )

    fun withHeightEmptyError(flag: Boolean) = copy(
        content = content?.copy(heightLocalValidError = flag)
    )

    /**
     * Clears isLoading and isError but leaves isNoInternetError as it was, unlike the status
     * methods above.
     */
    fun withCategoryTree(categoryTree: String) = copy(
        isLoading = false, isError = false, categoryTree = categoryTree
    )

    companion object {
        // Starts from InfoVO.EMPTY rather than null, so the validation setters and
        // clearOfferIdErrors have content to modify from the first state on.
        val DEFAULT = InfoViewState(
            content = InfoVO.EMPTY
        )
    }
}
