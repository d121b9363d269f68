/*
 * Turns a JSON object of media upload limits into a GetMediaHintsResponse with Moshi, and writes
 * one back. fromJson reads the object key by key and matches each key against the options table.
 * It decodes each value with one of five shared delegate adapters into a local nullable var. Only
 * after endObject does it build the response, and it throws if any of the fifteen properties is
 * still null. toJson writes the same fifteen keys in the same order through the same delegates,
 * and the adapter keeps no state between calls.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetMediaHintsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMediaHintsResponse>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches 0
     * through 14 in fromJson depend on this exact order. Inserting a name anywhere but the end
     * moves every later key onto the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_file_extensions",
            "video_file_extensions", "hints", "is_color_sample_visible", "max_video_file_size",
            "max_video_cover_file_size", "max_image_file_size", "max_image_height",
            "min_image_height", "max_image_width", "min_image_width", "max_images_count",
            "max_videos_count", "max_video_covers_count", "max_color_samples_count")

    /**
     * Shared by both extension lists, image and video, since both are List<String>.
     */
    private val imageFileExtensionsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "imageFileExtensions")

    /**
     * Decodes the hints array element by element through the adapter Moshi supplies for
     * GetMediaHintsDTO.
     */
    private val hintsAdapter: JsonAdapter<List<GetMediaHintsDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GetMediaHintsDTO::class.java), emptySet(), "hints")

    private val isColorSampleVisibleAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isColorSampleVisible")

    /**
     * Also decodes and encodes max_video_cover_file_size, so both video size limits are handled as
     * Strings. The image file size, by contrast, is an Int.
     */
    private val maxVideoFileSizeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "maxVideoFileSize")

    /**
     * Serves all nine Int properties, from max_image_file_size through max_color_samples_count.
     */
    private val maxImageFileSizeAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "maxImageFileSize")

    /**
     * Fixed label naming the target type, returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GetMediaHintsResponse)"

    /**
     * Each property starts as null and also marks whether its key was seen: a key that appears
     * sets its var, and a var still null after the loop means the key was absent. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GetMediaHintsResponse {
        var imageFileExtensions: List<String>? = null
        var videoFileExtensions: List<String>? = null
        var hints: List<GetMediaHintsDTO>? = null
        var isColorSampleVisible: Boolean? = null
        var maxVideoFileSize: String? = null
        var maxVideoCoverFileSize: String? = null
        var maxImageFileSize: Int? = null
        var maxImageHeight: Int? = null
        var minImageHeight: Int? = null
        var maxImageWidth: Int? = null
        var minImageWidth: Int? = null
        var maxImagesCount: Int? = null
        var maxVideosCount: Int? = null
        var maxVideoCoversCount: Int? = null
        var maxColorSamplesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 when
            // the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped, both name and value, so extra fields in
                    // the payload do not stop decoding. skipValue passes over a nested object or
                    // array as a whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key whose adapter returns null fails at once, and unexpectedNull names
                // both the Kotlin property and the JSON key. Such a key is not treated like an
                // absent one.
                0 ->
                    imageFileExtensions = imageFileExtensionsAdapter.fromJson(reader) ?: throw
                            unexpectedNull("imageFileExtensions", "image_file_extensions", reader)

                1 ->
                    videoFileExtensions = imageFileExtensionsAdapter.fromJson(reader) ?: throw
                            unexpectedNull("videoFileExtensions", "video_file_extensions", reader)

                2 ->
                    hints = hintsAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hints", "hints", reader)

                3 ->
                    isColorSampleVisible = isColorSampleVisibleAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isColorSampleVisible", "is_color_sample_visible", reader)

                4 ->
                    maxVideoFileSize = maxVideoFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxVideoFileSize", "max_video_file_size", reader)

                5 ->
                    maxVideoCoverFileSize = maxVideoFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxVideoCoverFileSize", "max_video_cover_file_size",
                                    reader)

                6 ->
                    maxImageFileSize = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxImageFileSize", "max_image_file_size", reader)

                7 ->
                    maxImageHeight = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxImageHeight", "max_image_height", reader)

                8 ->
                    minImageHeight = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("minImageHeight", "min_image_height", reader)

                9 ->
                    maxImageWidth = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxImageWidth", "max_image_width", reader)

                10 ->
                    minImageWidth = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("minImageWidth", "min_image_width", reader)

                11 ->
                    maxImagesCount = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxImagesCount", "max_images_count", reader)

                12 ->
                    maxVideosCount = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxVideosCount", "max_videos_count", reader)

                13 ->
                    maxVideoCoversCount = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxVideoCoversCount", "max_video_covers_count", reader)

                14 ->
                    maxColorSamplesCount = maxImageFileSizeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("maxColorSamplesCount", "max_color_samples_count",
                            reader)
            }
        }
        // endObject runs before the missing-property checks, so a malformed end of object fails as
        // a read error before any missing-property error can be raised.
        reader.endObject()
        // Arguments are checked in order, so only the first absent property is reported. For
        // example, an object with fourteen keys but no "hints" ends the loop with hints still
        // null. Construction then throws missingProperty("hints", "hints") even though every other
        // field was read.
        return GetMediaHintsResponse(
                imageFileExtensions = imageFileExtensions ?: throw
                        missingProperty("imageFileExtensions", "image_file_extensions", reader),
                videoFileExtensions = videoFileExtensions ?: throw
                        missingProperty("videoFileExtensions", "video_file_extensions", reader),
                hints = hints ?: throw missingProperty("hints", "hints", reader),
                isColorSampleVisible = isColorSampleVisible ?: throw
                        missingProperty("isColorSampleVisible", "is_color_sample_visible",
                        reader),
                maxVideoFileSize = maxVideoFileSize ?: throw
                        missingProperty("maxVideoFileSize", "max_video_file_size", reader),
                maxVideoCoverFileSize = maxVideoCoverFileSize ?: throw
                        missingProperty("maxVideoCoverFileSize", "max_video_cover_file_size",
                        reader),
                maxImageFileSize = maxImageFileSize ?: throw
                        missingProperty("maxImageFileSize", "max_image_file_size", reader),
                maxImageHeight = maxImageHeight ?: throw
                        missingProperty("maxImageHeight", "max_image_height", reader),
                minImageHeight = minImageHeight ?: throw
                        missingProperty("minImageHeight", "min_image_height", reader),
                maxImageWidth = maxImageWidth ?: throw
                        missingProperty("maxImageWidth", "max_image_width", reader),
                minImageWidth = minImageWidth ?: throw
                        missingProperty("minImageWidth", "min_image_width", reader),
                maxImagesCount = maxImagesCount ?: throw
                        missingProperty("maxImagesCount", "max_images_count", reader),
                maxVideosCount = maxVideosCount ?: throw
                        missingProperty("maxVideosCount", "max_videos_count", reader),
                maxVideoCoversCount = maxVideoCoversCount ?: throw
                        missingProperty("maxVideoCoversCount", "max_video_covers_count", reader),
                maxColorSamplesCount = maxColorSamplesCount ?: throw
                        missingProperty("maxColorSamplesCount", "max_color_samples_count", reader))
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * must wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: GetMediaHintsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all fifteen keys, with the same names and order as options and through the
        // same delegates fromJson uses.
        writer.beginObject()
        writer.name("image_file_extensions")
        imageFileExtensionsAdapter.toJson(writer, value.imageFileExtensions)
        writer.name("video_file_extensions")
        imageFileExtensionsAdapter.toJson(writer, value.videoFileExtensions)
        writer.name("hints")
        hintsAdapter.toJson(writer, value.hints)
        writer.name("is_color_sample_visible")
        isColorSampleVisibleAdapter.toJson(writer, value.isColorSampleVisible)
        writer.name("max_video_file_size")
        maxVideoFileSizeAdapter.toJson(writer, value.maxVideoFileSize)
        writer.name("max_video_cover_file_size")
        maxVideoFileSizeAdapter.toJson(writer, value.maxVideoCoverFileSize)
        writer.name("max_image_file_size")
        maxImageFileSizeAdapter.toJson(writer, value.maxImageFileSize)
        writer.name("max_image_height")
        maxImageFileSizeAdapter.toJson(writer, value.maxImageHeight)
        writer.name("min_image_height")
        maxImageFileSizeAdapter.toJson(writer, value.minImageHeight)
        writer.name("max_image_width")
        maxImageFileSizeAdapter.toJson(writer, value.maxImageWidth)
        writer.name("min_image_width")
        maxImageFileSizeAdapter.toJson(writer, value.minImageWidth)
        writer.name("max_images_count")
        maxImageFileSizeAdapter.toJson(writer, value.maxImagesCount)
        writer.name("max_videos_count")
        maxImageFileSizeAdapter.toJson(writer, value.maxVideosCount)
        writer.name("max_video_covers_count")
        maxImageFileSizeAdapter.toJson(writer, value.maxVideoCoversCount)
        writer.name("max_color_samples_count")
        maxImageFileSizeAdapter.toJson(writer, value.maxColorSamplesCount)
        writer.endObject()
    }
}
