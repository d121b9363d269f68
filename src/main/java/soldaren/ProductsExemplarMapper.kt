package soldaren

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

/** The posting cache and exemplar mapper the exemplar status use case maps products with. */
class ProductsExemplarMapper(
    val postingCache: PostingInMemoryStorage,
    val exemplarMapper: ExemplarLabelMapper,
)

/** Holds the products mapper the read mode of the exemplar status use case uses. */
class ProductsExemplarHolder(val productsExemplarMapper: ProductsExemplarMapper)

/** Handed to the exemplar status use case; the status is mapped in the use case itself. */
class ExemplarStatusMapper
