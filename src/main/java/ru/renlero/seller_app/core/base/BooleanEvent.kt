/*
 * Parcelable event carrying a Boolean, written as the int 1 or 0 and read back through the creator
 * that Android finds via the CREATOR field.
 */
package ru.renlero.seller_app.core.base

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class BooleanEvent(val value: Boolean) : Event<Boolean>(value), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (value) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<BooleanEvent> = BooleanEventCreator()
  }

  private class BooleanEventCreator : Creator<BooleanEvent> {

    /**
     * Any nonzero int reads as true.
     */
    override fun createFromParcel(source: Parcel) = BooleanEvent(source.readInt() != 0)

    override fun newArray(size: Int) = arrayOfNulls<BooleanEvent>(size)
  }
}
