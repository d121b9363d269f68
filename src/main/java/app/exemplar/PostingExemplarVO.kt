package app.exemplar

import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewMode
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO

/**
 * A posting's products with their exemplars, as the exemplar info screen shows them. [status] is
 * the server's check status (null in read mode, where nothing is checked).
 */
data class PostingExemplarVO(
    val postingNumber: String,
    val products: List<ProductsExemplarsVO>,
    val status: ExemplarStatusVO?,
    val viewMode: SoldaRenViewMode,
) {
    fun withProducts(products: List<ProductsExemplarsVO>): PostingExemplarVO = copy(products = products)
}
