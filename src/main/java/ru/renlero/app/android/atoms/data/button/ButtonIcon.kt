/*
 * Carries the data for an icon button atom as both JSON, through the Moshi adapter that JsonClass
 * asks for, and an Android Parcel. The constructor passes the fixed atom type plus context,
 * testInfo and trackingInfo up to AtomDTO. equals, hashCode and toString each cover the same seven
 * properties, so a new property must be added to all three and to both parcel methods.
 * writeToParcel and createFromParcel form one pair, and every read must match the write at the
 * same position.
 */
package ru.renlero.app.android.atoms.data.button

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

@JsonClass(generateAdapter = true)
internal class ButtonIcon(
    val icon: String?,
    val action: AtomActionDTO? = null,
    val tintColor: String? = null,
    val theme: ButtonV3Atom.LargeIconButtonStyle? = null,
    val context: String? = null,
    override val testInfo: TestInfo? = null,
    override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
): AtomDTO(
    type = AtomTypeImpl.BUTTON_ICON,
    context = context,
    trackingInfo = trackingInfo,
    testInfo = testInfo,
) {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonIcon) return false

    if (icon != other.icon) return false
    if (action != other.action) return false
    if (tintColor != other.tintColor) return false
    if (theme != other.theme) return false
    if (context != other.context) return false
    if (testInfo != other.testInfo) return false
    if (trackingInfo != other.trackingInfo) return false

    return true
  }

  /**
   * Combines the seven property hashes with the multiplier 31, counting a null as 0, so objects
   * that are equal under equals get the same hash.
   */
  override fun hashCode(): Int {
    var result = icon?.hashCode() ?: 0
    result = 31 * result + (action?.hashCode() ?: 0)
    result = 31 * result + (tintColor?.hashCode() ?: 0)
    result = 31 * result + (theme?.hashCode() ?: 0)
    result = 31 * result + (context?.hashCode() ?: 0)
    result = 31 * result + (testInfo?.hashCode() ?: 0)
    result = 31 * result + (trackingInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
    append("ButtonIcon(")
    append("icon=").append(icon).append(", ")
    append("action=").append(action).append(", ")
    append("tintColor=").append(tintColor).append(", ")
    append("theme=").append(theme).append(", ")
    append("context=").append(context).append(", ")
    append("testInfo=").append(testInfo).append(", ")
    append("trackingInfo=").append(trackingInfo)
    append(')')
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(icon)
    out.writeParcelable(action, flags)
    out.writeString(tintColor)
    // The theme goes over as an int flag, 0 for null and 1 for present, followed by its constant
    // name only when present; createFromParcel reads the flag first to know whether a name
    // follows.
    if (theme == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(theme.name)
    }
    out.writeString(context)
    out.writeParcelable(testInfo, flags)
    if (trackingInfo == null) {
      out.writeInt(0)
    } else {
      // The map is written as flag 1, then its size, then each key followed by its value, in the
      // map's iteration order.
      val it = trackingInfo.entries.iterator()
      out.writeInt(1)
      out.writeInt(trackingInfo.size)
      while (it.hasNext()) {
        val trackingInfoDTO = it.next()
        out.writeString(trackingInfoDTO.key)
        out.writeParcelable(trackingInfoDTO.value, flags)
      }
    }
  }

  companion object CREATOR: Parcelable.Creator<ButtonIcon> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): ButtonIcon {
      return ButtonIcon(
        icon = parcel.readString(),
        action = parcel.readParcelable(ButtonIcon::class.java.classLoader),
        tintColor = parcel.readString(),
        theme = if (parcel.readInt() == 0) {
          null
        } else {
          // valueOf throws IllegalArgumentException if the stored name matches no
          // LargeIconButtonStyle constant, so renaming a constant breaks reading parcels written
          // under the old name.
          ButtonV3Atom.LargeIconButtonStyle.valueOf(parcel.readString()!!)
        },
        context = parcel.readString(),
        testInfo = parcel.readParcelable(ButtonIcon::class.java.classLoader),
        trackingInfo = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          // A LinkedHashMap sized up front keeps entries in the order they were written; a
          // repeated key would keep only its last value.
          val map = LinkedHashMap<String?, TrackingInfoDTO?>(size)
          repeat(times = size) {
            map.put(
              parcel.readString(),
              parcel.readParcelable<TrackingInfoDTO>(ButtonIcon::class.java.classLoader)
            )
          }
          // The map was filled with nullable keys and values from readString and readParcelable,
          // and this unchecked cast relabels it as non-null without checking any entry.
          map as Map<String, TrackingInfoDTO>
        },
      )
    }

    override fun newArray(size: Int): Array<ButtonIcon?> = arrayOfNulls(size)
  }
}
