/*
 * Holds one package's product list, serialized under the JSON key items as an array.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAssemblyPackageDTO(
	@Json(name = "items")
	val products: List<NewAssemblyProductDTO>
)
