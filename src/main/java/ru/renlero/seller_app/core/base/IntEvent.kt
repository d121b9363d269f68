/*
 * Parcelable event carrying an Int, stored as a single int in the parcel; CREATOR rebuilds it by
 * reading that int back from the same position.
 */
package ru.renlero.seller_app.core.base

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class IntEvent(val value: Int) : Event<Int>(value), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(value)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<IntEvent> = IntEventCreator()
  }

  private class IntEventCreator : Creator<IntEvent> {
    override fun createFromParcel(source: Parcel) = IntEvent(source.readInt())

    override fun newArray(size: Int) = arrayOfNulls<IntEvent>(size)
  }
}
