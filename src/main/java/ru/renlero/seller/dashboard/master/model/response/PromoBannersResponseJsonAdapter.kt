/*
 * Converts PromoBannersResponse to and from a JSON object whose only known key is "banners".
 * fromJson walks the object's keys against the options table. It hands the "banners" value to a
 * list adapter for PromoBannerDTO, which is built once from the Moshi instance, and it skips every
 * other key. toJson writes that single key back through the same list adapter.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PromoBannersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBannersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("banners")

    private val bannersAdapter: JsonAdapter<List<PromoBannerDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoBannerDTO::class.java), emptySet(),
        "banners")

    public override fun fromJson(reader: JsonReader): PromoBannersResponse {
        var banners: List<PromoBannerDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a later duplicate "banners" key replaces
                // the earlier list.
                0 -> banners = bannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
                        "banners", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "banners", such as {}, fails here with a missing-property error after
        // the whole object has been consumed.
        return PromoBannersResponse(
            banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: PromoBannersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        bannersAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PromoBannersResponse)"
}
