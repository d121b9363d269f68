/*
 * Writes the value with writeLong and reads it with readLong, so the parcel holds one 8-byte long;
 * @JvmField exposes CREATOR as the static field Android looks up.
 */
package ru.renlero.seller_app.core.base

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Ивент для передачи long
 */
class LongEvent(val value: Long) : Event<Long>(value), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(value)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<LongEvent> = LongEventCreator()
  }

  private class LongEventCreator : Creator<LongEvent> {
    override fun createFromParcel(source: Parcel) = LongEvent(source.readLong())

    override fun newArray(size: Int) = arrayOfNulls<LongEvent>(size)
  }
}
