/*
 * Immutable delivery method linking a provider and a warehouse, each by name and id.
 */
package delivery

data class DeliveryMethodVO(
	val id: String,
	val name: String,
	val tplProvider: String,
	val tplProviderId: String,
	val warehouse: String,
	val warehouseId: String,
)
