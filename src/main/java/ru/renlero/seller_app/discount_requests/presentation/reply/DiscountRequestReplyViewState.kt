package ru.renlero.seller_app.discount_requests.presentation.reply

/**
 * The reply dialog: loading, failed, or the answer being made ([content]). A new state is made with
 * [withContent] and [Builder.build], which works out the discount the price gives and whether the
 * price can be sent.
 */
data class DiscountRequestReplyViewState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val content: Content? = null,
) {
    /**
     * The answer: the discount [percent] and [price] as typed (the price always within
     * 1..[buyerPrice]), the seller's [comment], and the request's prices in whole units.
     */
    data class Content(
        val percent: String,
        val price: String,
        val comment: String,
        val requestedPrice: Long,
        val buyerPrice: Long,
        val currentPrice: Long,
        val currencySymbol: String,
        val discount: String = "",
        val isValid: Boolean = false,
    )

    fun withContent(content: Content): Builder = Builder(this, content)

    class Builder(private val state: DiscountRequestReplyViewState, private val content: Content) {
        /** The state showing [content]: the discount off the current price, valid for 1..buyer's price. */
        fun build(): DiscountRequestReplyViewState {
            val price = content.price.toLongOrNull()
            val discount = price?.let { "${content.currentPrice - it} ${content.currencySymbol}" }.orEmpty()
            return state.copy(
                loading = false,
                error = false,
                content = content.copy(discount = discount, isValid = price != null && price in 1..content.buyerPrice),
            )
        }
    }
}
