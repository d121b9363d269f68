/*
 * Converts PostingExemplarStatusResponse to and from JSON through Moshi. The constructor asks
 * Moshi once for one delegate adapter per field. fromJson and toJson then pass each key's value to
 * that delegate. Reading gathers values into nullable locals and builds the object only after the
 * whole JSON object is consumed.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarStatusDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ProductsExemplarsDTO

class PostingExemplarStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingExemplarStatusResponse>() {
    /**
     * Positions in this list are what selectName returns and must match the when branches in
     * fromJson: posting_number is 0, products 1, status 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "products", "status")
    private val postingNumberAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "postingNumber")
    private val productsAdapter: JsonAdapter<List<ProductsExemplarsDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductsExemplarsDTO::class.java), emptySet(),
                "products")
    private val statusAdapter: JsonAdapter<ExemplarStatusDTO> = moshi.adapter(ExemplarStatusDTO::class.java,
            emptySet(),
        "status")

    public override fun fromJson(reader: JsonReader): PostingExemplarStatusResponse {
        var postingNumber: String? = null
        var products: List<ProductsExemplarsDTO>? = null
        var status: ExemplarStatusDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key outside options; a repeated known key overwrites the
            // earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                // A key that is present but holds JSON null fails here with unexpectedNull, before
                // the missing-property checks run.
                0 -> postingNumber =
                        this.postingNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postingNumber",
                        "posting_number", reader)

                1 -> products =
                        this.productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)

                2 -> status =
                        this.statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Both the unknown name and its value are consumed so the reader stays aligned
                    // for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key is required: input such as {"products":[],"status":{...}} reaches this point
        // with postingNumber still null and throws missingProperty.
        if (postingNumber == null) {
            throw Util.missingProperty("postingNumber", "posting_number", reader)
        }
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return PostingExemplarStatusResponse(postingNumber, products, status)
    }

    public override fun toJson(writer: JsonWriter, value_: PostingExemplarStatusResponse?) {
        // A null value is rejected instead of being written as JSON null; wrapping with nullSafe()
        // allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posting_number")
        this.postingNumberAdapter.toJson(writer, value_.postingNumber)
        writer.name("products")
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("status")
        this.statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 51 equals the length of the fixed label appended below.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(PostingExemplarStatusResponse)")
    }
}
