/*
 * A warehouse with its express flag and the delivery methods it offers.
 */
package delivery

data class WarehouseVO(
	val id: String,
	val name: String,
	val isExpress: Boolean,
	val tplIntegrationType: String,
	val deliveryMethods: List<DeliveryMethodVO>
)
