/*
 * Expandable row of the pick list: a label plus a chevron whose angle follows isSelected, and the
 * row can be written to a Parcel and rebuilt from one. It always passes false as selected to the
 * base type. Its own state is the label, the line mode and whether the chevron turn is animated.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import databinding.PickListItemBinding
import kotlin.reflect.full.BindingResources
import ru.renlero.seller_app.R
import viewholder.BindingHolder

open class PickExpandableItem(
  override val type: Int,
  override val layoutRes: Int,
  val label: String,
  val multiline: Boolean,
  val chevronRotated: Boolean
) : BasePickItem<PickListItemBinding>(label, false),
  Parcelable {

  /**
   * Every property used is set on each bind, so a reused row view keeps nothing from the row it
   * showed before.
   */
  override fun bindViewHolder(vh: BindingHolder<PickListItemBinding>, payloads: List<Any>) {
    super.bindViewHolder(vh, payloads)
    with(vh.binding) {
      val padding = BindingResources.getDimensionPixelSize(this, R.dimen.pick_item_padding)
      text.setPadding(padding, padding, padding, padding)
      text.maxLines = if (multiline) Int.MAX_VALUE else 1
      text.text = label
      // The chevron is turned over while the item is selected
      val angle: Float = if (isSelected) {
        180F
      } else {
        0F
      }
      // When chevronRotated is true the turn is animated from the current angle, e.g. from 0 to
      // 180 on selection; otherwise the angle jumps straight to its value.
      if (chevronRotated) {
        chevronImage.animate().rotation(angle)
      } else {
        chevronImage.rotation = angle
      }
      text.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        if (selected) R.drawable.ic_check_16 else 0,
        0
      )
    }
  }

  override fun createViewHolder(v: View) = BindingHolder(PickListItemBinding.bind(v))

  class ParcelCreator : Parcelable.Creator<PickExpandableItem> {

    override fun newArray(size: Int): Array<PickExpandableItem?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel) =
      with(source) {
        // Fields are read in the order writeToParcel writes them; a null label throws here.
        // Selection state is not part of the parcel.
        val label = readString()!!
        val multiline = readInt() != 0
        val chevronRotated = readInt() != 0
        val type = readInt()
        val layoutRes = readInt()
        PickExpandableItem(type, layoutRes, label, multiline, chevronRotated)
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(label)
      writeInt(if (multiline) 1 else 0)
      writeInt(if (chevronRotated) 1 else 0)
      writeInt(type)
      writeInt(layoutRes)
    }
  }

  companion object {

    @JvmField
    val CREATOR = ParcelCreator()
  }
}
