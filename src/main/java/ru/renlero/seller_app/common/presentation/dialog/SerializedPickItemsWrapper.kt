/*
 * Carries a list of pick items through a Parcel: the count first, then each item through
 * writeParcelable, so any BasePickItem subtype is read back by its own CREATOR. For two items the
 * parcel holds 2 followed by two item records; an empty list writes only 0.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.seller_app.common.presentation.model.BasePickItem

class SerializedPickItemsWrapper(val items: ArrayList<BasePickItem<*>>) : Parcelable {

  class ParcelCreator : Parcelable.Creator<SerializedPickItemsWrapper> {

    override fun newArray(size: Int): Array<SerializedPickItemsWrapper?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel) =
      SerializedPickItemsWrapper(
        with(source) {
          val size = readInt()
          // Entries that could not be read are kept as null
          val items = ArrayList<BasePickItem<*>?>(size)
          repeat(size) {
            // The wrapper's class loader is used to find each item's class.
            items.add(readParcelable(SerializedPickItemsWrapper::class.java.classLoader))
          }
          @Suppress("UNCHECKED_CAST")
          items as ArrayList<BasePickItem<*>>
        }
      )
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeInt(items.size)
      items.forEach { item -> writeParcelable(item, flags) }
    }
  }

  companion object {

    @JvmField
    val CREATOR = ParcelCreator()
  }
}
