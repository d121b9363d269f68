/*
 * Holds a rating, an optional count text, a size theme and test info as an atom DTO, and carries
 * it through JSON and Parcel. writeToParcel and RatingAtomCreator must use the same field order:
 * rating, count, theme name, testInfo.
 */
package ru.renlero.app.android.atoms.data.rating

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo

/**
 * Moshi uses an adapter for this class, and theme falls back to THEME_TYPE_XS when the JSON has no
 * theme key.
 */
@JsonClass(generateAdapter = true)
data class RatingAtom(
  val rating: Float,
  val count: String?,
  val theme: RatingTheme = RatingTheme.THEME_TYPE_XS,
  override val testInfo: TestInfo?,
) : AtomDTO(AtomTypeImpl.RATING, null, testInfo = testInfo) {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeFloat(rating)
    out.writeString(count)
    // The theme is stored by its enum name so createFromParcel can rebuild it with valueOf.
    out.writeString(theme.name)
    out.writeParcelable(testInfo, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  enum class RatingTheme {
    @Json(name = "THEME_TYPE_XS")
    THEME_TYPE_XS,

    @Json(name = "THEME_TYPE_S")
    THEME_TYPE_S,

    @Json(name = "THEME_TYPE_M")
    THEME_TYPE_M,

    @Json(name = "THEME_TYPE_L")
    THEME_TYPE_L;
  }

  class RatingAtomCreator : Parcelable.Creator<RatingAtom> {
    override fun createFromParcel(parcel: Parcel): RatingAtom? {
      // Fields are read in the order writeToParcel wrote them. The theme string is forced
      // non-null, so a null name throws, and an unknown name makes valueOf throw.
      return RatingAtom(
        rating = parcel.readFloat(),
        count = parcel.readString(),
        theme = RatingTheme.valueOf(parcel.readString()!!),
        testInfo = parcel.readParcelable(RatingAtom::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<RatingAtom?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RatingAtom> = RatingAtomCreator()
  }
}
