/*
 * Event wrapping any Parcelable payload; writeParcelable records the payload's class so the
 * creator can rebuild it without knowing T, which is why CREATOR is typed ParcelableEvent<*>.
 */
package ru.renlero.seller_app.core.base

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class ParcelableEvent<T : Parcelable>(val takenPayload: T) : Event<T>(takenPayload), Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(takenPayload, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<ParcelableEvent<*>> = ParcelableEventCreator()
  }

  private class ParcelableEventCreator : Creator<ParcelableEvent<*>> {
    override fun createFromParcel(source: Parcel): ParcelableEvent<*> {
      // The payload is loaded through this class's loader, and a null read throws at !!.
      return ParcelableEvent(source.readParcelable<Parcelable>(ParcelableEvent::class.java.classLoader)!!)
    }

    override fun newArray(size: Int) = arrayOfNulls<ParcelableEvent<*>>(size)
  }
}
