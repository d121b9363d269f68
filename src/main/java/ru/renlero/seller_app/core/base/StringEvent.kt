/*
 * Writes the string with writeString and reads it with readString; the property is non-null, so
 * the written value is never null and the !! in the creator holds for parcels this class wrote.
 */
package ru.renlero.seller_app.core.base

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Ивент для передачи строки
 */
class StringEvent(val takenPayload: String) : Event<String>(takenPayload), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(takenPayload)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<StringEvent> = StringEventCreator()
  }

  private class StringEventCreator : Creator<StringEvent> {
    override fun createFromParcel(source: Parcel) = StringEvent(source.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<StringEvent>(size)
  }
}
