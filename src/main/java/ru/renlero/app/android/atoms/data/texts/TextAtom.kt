/*
 * Holds one text element with its style, colour, optional line limit, context, test data and
 * tracking data, and moves it through Android parcels by hand. writeToParcel writes the fields in
 * a fixed order, and ParcelCreator reads them back in the same order, so the two must change
 * together. The text travels as an HTML string and is turned back into spans on read. Each
 * nullable field is preceded by an int flag: 1 when present, 0 when absent.
 */
package ru.renlero.app.android.atoms.data.texts

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.squareup.moshi.JsonClass
import io.sentry.ViewTextHelpers
import java.util.LinkedHashMap
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString

/**
 * Text atom; [text] is parcelled as HTML.
 */
@JsonClass(generateAdapter = true)
data class TextAtom(
    val text: SpanComparableString,
    val textStyle: String = StyleParser.TextStyle.BODY_M.rawValue,
    val textColor: String = StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY.rawValue,
    val maxLines: Int? = null,
    val context: String? = null,
    override val testInfo: TestInfo? = null,
    override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
) : AtomDTO(
    type = AtomTypeImpl.TEXT_ATOM,
    context = context,
    trackingInfo = trackingInfo,
    testInfo = testInfo,
) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes below is the wire format that createFromParcel reads. Reordering or
     * adding a field in only one of the two shifts every later read.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ): Unit = run {
        // presence flag, then the text as HTML
        parcel.writeInt(1)
        parcel.writeString(HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE))
        parcel.writeString(textStyle)
        parcel.writeString(textColor)
        // A null limit writes only 0. A limit of 3 writes 1 and then 3, so the reader knows
        // whether a second int follows.
        if (maxLines != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxLines)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(context)
        parcel.writeParcelable(testInfo, flags)
        if (trackingInfo != null) {
            parcel.writeInt(1)
            // The count comes before the entries so that the reader loops over exactly that many
            // key and value pairs.
            parcel.writeInt(trackingInfo.size)
            for (entry in trackingInfo) {
                parcel.writeString(entry.key)
                parcel.writeParcelable(entry.value, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<TextAtom> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: android.os.Parcel): TextAtom = TextAtom(
            if (parcel.readInt() != 0) {
                // The HTML is parsed back with legacy mode. A null string throws here, because
                // text is required.
                val string = requireNotNull(parcel.readString())
                val spanned: Spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
                ViewTextHelpers.trimmedSpanString(spanned)
            } else {
                null
            }!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            parcel.readString(),
            parcel.readParcelable(TextAtom::class.java.classLoader),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val map = LinkedHashMap<String?, TrackingInfoDTO?>(size)
                repeat(size) {
                    map[parcel.readString()] = parcel.readParcelable(TextAtom::class.java.classLoader)
                }
                map as Map<String, TrackingInfoDTO>
            } else {
                null
            },
        )

        override fun newArray(size: Int): Array<TextAtom?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextAtom> = ParcelCreator()
    }
}
