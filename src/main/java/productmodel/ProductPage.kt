package productmodel

/** One page of the products list as the search answers it. */
data class ProductPage(
    val lastItemId: String?,
    val items: List<ProductItem>,
    val hasNext: Boolean,
    val userRepositoryIsBlocked: Boolean,
)
