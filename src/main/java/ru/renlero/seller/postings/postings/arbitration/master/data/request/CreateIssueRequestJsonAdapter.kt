/*
 * Converts CreateIssueRequest to and from a JSON object with four keys, handing each value to the
 * adapter Moshi supplies for its DTO type. fromJson collects values into nullable locals while it
 * walks the object, then builds the request only after endObject, once all four are present. Null
 * values and absent keys both fail, with different errors. toJson writes the four keys in a fixed
 * order through the same adapters, so both directions share one set of DTO conversions.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.renlero.seller.postings.postings.arbitration.master.data.model.DeviceSourceDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.IssueTypeDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.PostingsDataDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.UploadedFileDTO

class CreateIssueRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateIssueRequest>() {

    companion object {
        /**
         * Kept in the companion, so every instance shares one Options table. Its index order sets
         * the when branches: files 0, data 1, issue_type 2, source 3.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("files", "data", "issue_type", "source")
    }

    /**
     * Each DTO adapter is looked up when this adapter is constructed, so a type Moshi cannot
     * handle fails here and not on the first parse.
     */
    private val uploadedFilesAdapter: JsonAdapter<List<UploadedFileDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UploadedFileDTO::class.java),
            emptySet(),
            "uploadedFiles",
        )

    private val postingsDataAdapter: JsonAdapter<PostingsDataDTO> =
        moshi.adapter(PostingsDataDTO::class.java, emptySet(), "postingsData")

    private val issueTypeAdapter: JsonAdapter<IssueTypeDTO> =
        moshi.adapter(IssueTypeDTO::class.java, emptySet(), "issueType")

    private val deviceSourceAdapter: JsonAdapter<DeviceSourceDTO> =
        moshi.adapter(DeviceSourceDTO::class.java, emptySet(), "deviceSource")

    /**
     * For example, {"data":…, "files":[], "issue_type":…, "source":…} parses, because matching
     * goes by name and not by position. An empty files array is accepted as an empty list.
     */
    override fun fromJson(reader: JsonReader): CreateIssueRequest {
        var uploadedFiles: List<UploadedFileDTO>? = null
        var postingsData: PostingsDataDTO? = null
        var issueType: IssueTypeDTO? = null
        var deviceSource: DeviceSourceDTO? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // A JSON null throws at once instead of leaving the local unset. A repeated key
                // reassigns, so its last value wins.
                0 -> uploadedFiles = uploadedFilesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uploadedFiles", "files", reader)

                1 -> postingsData = postingsDataAdapter.fromJson(reader)
                    ?: throw unexpectedNull("postingsData", "data", reader)

                2 -> issueType = issueTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("issueType", "issue_type", reader)

                3 -> deviceSource = deviceSourceAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deviceSource", "source", reader)

                -1 -> {
                    // Both calls are needed: skipping only the name would leave its value as the
                    // next token, and hasNext would then misread the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Named arguments tie each local to its property. The first local still null throws,
        // naming both the Kotlin and the JSON name.
        return CreateIssueRequest(
            uploadedFiles = uploadedFiles ?: throw missingProperty("uploadedFiles", "files", reader),
            postingsData = postingsData ?: throw missingProperty("postingsData", "data", reader),
            issueType = issueType ?: throw missingProperty("issueType", "issue_type", reader),
            deviceSource = deviceSource ?: throw missingProperty("deviceSource", "source", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateIssueRequest?) {
        if (value == null) {
            // Null is never written as JSON null; wrap this adapter with nullSafe() when nulls
            // must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this order, whatever order they arrived in when read.
        writer.beginObject()

        writer.name("files")
        uploadedFilesAdapter.toJson(writer, value.uploadedFiles)

        writer.name("data")
        postingsDataAdapter.toJson(writer, value.postingsData)

        writer.name("issue_type")
        issueTypeAdapter.toJson(writer, value.issueType)

        writer.name("source")
        deviceSourceAdapter.toJson(writer, value.deviceSource)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateIssueRequest)"
    }

}
