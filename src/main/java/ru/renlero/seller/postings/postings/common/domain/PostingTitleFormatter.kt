/*
 * Builds a posting's title model. Multi-product postings get a plural summary; otherwise the
 * single product's own title, article and count are used.
 */
package ru.renlero.seller.postings.postings.common.domain

import delivery.PostingTitleVO
import app.core.time.UiText
import ru.renlero.seller_app.R

object PostingTitleFormatter {
    fun buildTitle(
        productsCount: Int,
        skusCount: Int,
        titleIfOnly: String,
        offerId: String?,
        productCount: Int?,
    ): PostingTitleVO {
        // More than one product, e.g. 3 products and 5 skus, gives a composite "3 <articles
        // plural>, 5 <products plural>" text, with article and count left null.
        return if (productsCount > 1) {
            PostingTitleVO(
                title = UiText.CompositeText(
                    list = listOf(
                        UiText.PluralText(
                            resId = R.plurals.postings_articles_plural,
                            quantity = productsCount,
                            productsCount,
                        ),
                        UiText.PlainText(text = ", "),
                        UiText.PluralText(
                            resId = R.plurals.postings_products_plural,
                            quantity = skusCount,
                            skusCount,
                        ),
                    ),
                ),
                article = null,
                count = null,
            )
        } else {
            // Counts of 1 or less, including 0, land here and pass titleIfOnly, offerId and
            // productCount through as given.
            PostingTitleVO(
                title = UiText.PlainText(text = titleIfOnly),
                article = offerId,
                count = productCount,
            )
        }
    }
}
