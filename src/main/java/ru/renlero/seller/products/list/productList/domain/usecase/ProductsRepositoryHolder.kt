/*
 * Holds one ProductEditRepository as its productsRepository property.
 */
package ru.renlero.seller.products.list.productList.domain.usecase

import products.view.ProductEditRepository

class ProductsRepositoryHolder(
  val productsRepository: ProductEditRepository,
)
