/*
 * Groups commission service rows under a subtitle and uses a cost range as the title.
 */
package product.commissions

data class ProductCommissionsVO(
  val services: List<ProductCommissionsServiceItem>,
  val subtitle: String,
  val title: ProductCommissionsCostVO
)
