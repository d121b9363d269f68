/*
 * One commission service row with its cost, name, optional percent and a sub-item flag.
 */
package product.commissions

data class ProductCommissionsServiceItem(
  val cost: ProductCommissionsCostVO,
  val name: String,
  val percent: Int?,
  val isSubItem: Boolean
)
