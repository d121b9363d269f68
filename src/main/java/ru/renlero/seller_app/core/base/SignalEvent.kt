/*
 * The parcel form is a single constant int 1, and restoring always yields a fresh SignalEvent
 * whose base value is true.
 */
package ru.renlero.seller_app.core.base

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Ивент без полезной нагрузки, служит только сигналом
 */
class SignalEvent : Event<Boolean>(true), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<SignalEvent> = SignalEventCreator()
  }

  private class SignalEventCreator : Creator<SignalEvent> {
    override fun createFromParcel(source: Parcel): SignalEvent {
      // The int is read and ignored so that reading consumes exactly what writeToParcel wrote.
      source.readInt()
      return SignalEvent()
    }

    override fun newArray(size: Int) = arrayOfNulls<SignalEvent>(size)
  }
}
