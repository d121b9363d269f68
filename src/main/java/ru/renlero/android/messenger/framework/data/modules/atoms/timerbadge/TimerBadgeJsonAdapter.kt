/*
 * Moshi adapter that turns a TimerBadge into a JSON object and back. fromJson gathers the four
 * fields in any order and skips unknown keys. It rejects an expirationDate that is null or
 * missing, and it lets the colors and action be absent or null. toJson writes all four names in a
 * fixed order.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.timerbadge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.joda.time.DateTime
import ru.renlero.app.android.atoms.data.AtomActionDTO

class TimerBadgeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimerBadge>() {
  /**
   * selectName returns each name's position in this list, and the when branches in fromJson are
   * keyed to that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "textColor",
      "backgroundColor", "action")

  private val expirationDateAdapter: JsonAdapter<DateTime> =
      moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "expirationDate")

  /**
   * Both colors are nullable strings, so this one adapter reads and writes textColor and
   * backgroundColor.
   */
  private val textColorAdapter: JsonAdapter<String?> =  moshi.adapter<String?>(String::class.java,
      emptySet(), "textColor")

  private val actionAdapter: JsonAdapter<AtomActionDTO?> =  moshi.adapter<AtomActionDTO?>(AtomActionDTO::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): TimerBadge {
    var expirationDate: DateTime? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    var action: AtomActionDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside options gives -1. A known key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          expirationDate = expirationDateAdapter.fromJson(reader)
          // A JSON null for the date fails at once, naming the field, rather than later at
          // construction.
          if (expirationDate == null) {
            throw unexpectedNull("expirationDate", "expirationDate", reader)
          }
        }

        1 -> textColor = textColorAdapter.fromJson(reader)
        2 -> backgroundColor = textColorAdapter.fromJson(reader)
        3 -> action = actionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is skipped whole, even a nested object, so the reader moves on
          // to the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A date key that never appeared throws missingProperty here, while absent optional fields
    // stay null.
    return TimerBadge(
        expirationDate = expirationDate ?: throw missingProperty("expirationDate", "expirationDate", reader),
        textColor = textColor,
        backgroundColor = backgroundColor,
        action = action,
    )
  }

  /**
   * A null badge is refused; callers that need null must wrap the adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TimerBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("expirationDate")
    expirationDateAdapter.toJson(writer, value_.expirationDate)
    writer.name("textColor")
    textColorAdapter.toJson(writer, value_.textColor)
    writer.name("backgroundColor")
    textColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * Gives a fixed label for logs and for Moshi's error messages.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TimerBadge").append(')') }
}
