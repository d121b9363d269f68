/*
 * Arbitration request listing postings with their details plus optional uploaded files; files may
 * be null, postings may not.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.common.data.model.FileUpload

@JsonClass(generateAdapter = true)
data class PostingArbitrationRequest(
    @Json(name = "files") val files: List<FileUpload>?,
    @Json(name = "postings") val postings: List<PostingArbitrationDetails>
)
