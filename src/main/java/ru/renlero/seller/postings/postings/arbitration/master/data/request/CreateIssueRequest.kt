/*
 * Bundles uploaded files, postings data, an issue type and a device source into one JSON body.
 * Moshi maps each property to the key in its @Json annotation: files, data, issue_type and source.
 * All four are non-null.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.arbitration.master.data.model.DeviceSourceDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.IssueTypeDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.PostingsDataDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.UploadedFileDTO

@JsonClass(generateAdapter = true)
data class CreateIssueRequest(
    @Json(name = "files") val uploadedFiles: List<UploadedFileDTO>,
    @Json(name = "data") val postingsData: PostingsDataDTO,
    @Json(name = "issue_type") val issueType: IssueTypeDTO,
    @Json(name = "source") val deviceSource: DeviceSourceDTO,
)
