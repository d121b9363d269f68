/*
 * The kinds of content the product list shows: error, item, loading, search.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

internal enum class ProductListContentType {
    Error, Item, Loading, Search
}
