/*
 * Moshi JSON adapter for AlertDTO. It reads an object whose keys match through options, hands each
 * value to a per-field adapter, and builds the DTO once the object ends. On writing, it emits both
 * fields in fixed order.
 */
package ru.renlero.android.messenger.blocks.alert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlertDTO>() {
    /**
     * Index order matters: selectName returns 0 for annotation and 1 for ttl, which the when
     * branches in fromJson rely on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("annotation", "ttl")

    val annotationAdapter: JsonAdapter<AnnotationDTO> = moshi.adapter(
        AnnotationDTO::class.java, emptySet(),
        "annotation"
    )

    /**
     * Uses the boxed Integer class to match the nullable Int? field.
     */
    val ttlAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "ttl"
    )

    /**
     * Yields "GeneratedJsonAdapter(AlertDTO)"; 30 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AlertDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): AlertDTO {
        reader.beginObject()

        var annotation: AnnotationDTO? = null
        var ttl: Int? = null
        while (reader.hasNext()) {
            // For {"annotation":{…},"ttl":3000,"x":1}, x is skipped and the result is
            // AlertDTO(annotation, 3000). A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for annotation fails here with unexpectedNull.
                0 -> annotation = annotationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "annotation_", "annotation", reader
                )
                // A null or absent ttl both leave ttl as null.
                1 -> ttl = ttlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object with no annotation key fails here with missingProperty, after the whole object
        // has been consumed.
        return AlertDTO(
            annotation = annotation ?: throw Util.missingProperty("annotation_", "annotation", reader),
            ttl = ttl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlertDTO?
    ) {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("annotation")
        annotationAdapter.toJson(writer, value.annotation)
        writer.name("ttl")
        ttlAdapter.toJson(writer, value.ttl)
        writer.endObject()
    }
}
