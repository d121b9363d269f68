package parceling

import android.os.Parcel
import android.text.Spanned
import androidx.core.text.HtmlCompat
import io.sentry.ViewTextHelpers
import ru.renlero.app.android.atoms.utils.SpanComparableString

/**
 * Writes a styled text to [parcel] as the atoms' parcel code reads it back: the presence [flag],
 * then the text as HTML ([HtmlCompat.toHtml] with [option]), so its spans survive.
 */
fun writeSpannedText(parcel: Parcel, flag: Int, text: Spanned, option: Int) {
    parcel.writeInt(flag)
    parcel.writeString(HtmlCompat.toHtml(text, option))
}

/** Reads a text written by [writeSpannedText]; a 0 flag stands for null. */
fun readSpannedText(parcel: Parcel): SpanComparableString? {
    if (parcel.readInt() == 0) return null
    val html = requireNotNull(parcel.readString())
    return ViewTextHelpers.trimmedSpanString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
}
