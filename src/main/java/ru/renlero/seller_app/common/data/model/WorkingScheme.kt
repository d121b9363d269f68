/*
 * Enum of three working schemes that crosses Android Parcels as its constant name, so renaming a
 * constant changes what is written and read.
 */
package ru.renlero.seller_app.common.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkingScheme : Parcelable {
  FBO, FBS, RFBS;

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WorkingScheme> {
      // Reads back the name written by writeToParcel; a name other than FBO, FBS or RFBS makes
      // valueOf throw IllegalArgumentException.
      override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<WorkingScheme>(size)
    }
  }
}
