/*
 * Data for a posting's assembly, read and written through a Moshi-generated adapter: the posting
 * id, its packages, and optional cancelled items with a cancellation reason.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only packages and posting_id are required when reading; the other three keys fall back to their
 * constructor defaults when absent.
 */
@JsonClass(generateAdapter = true)
data class PostingsAssemblyRequest(
    @Json(name = "packages")
    val packages: List<ProductAssemblyItem>,
    @Json(name = "posting_id")
    val id: String,
    @Json(name = "cancelled_items")
    val cancelledItems: List<ProductAssembly> = emptyList(),
    @Json(name = "cancel_reason_id")
    val reasonId: Int = 0,
    @Json(name = "cancel_reason_message")
    val reasonMessage: String = ""
)
