package ru.renlero.app.android.atoms.utils

import androidx.core.text.HtmlCompat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import io.sentry.ViewTextHelpers

/**
 * An atom's text as the server sends it: an HTML string, read into spans as the atoms read their
 * parcelled text back, and written as HTML.
 */
class SpanComparableStringJsonAdapter : JsonAdapter<SpanComparableString>() {

    override fun fromJson(reader: JsonReader): SpanComparableString? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(reader.nextString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    override fun toJson(writer: JsonWriter, value: SpanComparableString?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(HtmlCompat.toHtml(value, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE))
        }
    }

    override fun toString(): String = "JsonAdapter(SpanComparableString)"
}
