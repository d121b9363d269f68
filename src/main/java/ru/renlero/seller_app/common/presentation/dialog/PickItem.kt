/*
 * Plain row of the pick list: a label that may wrap, with a check icon when checked. checked is
 * also handed to the base type as selected. The chevron from the shared row layout is passed to
 * ViewHelpers.hide. The parcel round trip writes and reads label, multiline, checked, type and
 * layoutRes in that order.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.ViewHelpers
import databinding.PickListItemBinding
import kotlin.reflect.full.BindingResources
import ru.renlero.seller_app.R
import viewholder.BindingHolder

open class PickItem(
  override val type: Int,
  override val layoutRes: Int,
  val label: String,
  val multiline: Boolean,
  val checked: Boolean
) : BasePickItem<PickListItemBinding>(label, checked), Parcelable {

  override fun bindViewHolder(vh: BindingHolder<PickListItemBinding>, payloads: List<Any>) {
    super.bindViewHolder(vh, payloads)
    with(vh.binding) {
      ViewHelpers.hide(chevronImage)
      val padding = BindingResources.getDimensionPixelSize(this, R.dimen.pick_item_padding)
      text.setPadding(padding, padding, padding, padding)
      // With multiline false the text is limited to one line; true lifts the limit to
      // Int.MAX_VALUE.
      text.maxLines = if (multiline) Int.MAX_VALUE  else 1
      text.text = label
      // Only the end drawable is set: ic_check_16 when checked, 0 (none) otherwise, which also
      // clears an icon left from a reused view.
      text.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        if (checked) R.drawable.ic_check_16 else 0,
        0
      )
    }
  }

  override fun createViewHolder(v: View) = BindingHolder(PickListItemBinding.bind(v))

  class ParcelCreator : Parcelable.Creator<PickItem> {

    override fun newArray(size: Int): Array<PickItem?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel) =
      with(source) {
        // readString()!! throws if the parcel carries a null label; this read order must stay in
        // step with writeToParcel.
        val label = readString()!!
        val multiline = readInt() != 0
        val checked = readInt() != 0
        val type = readInt()
        val layoutRes = readInt()
        PickItem(type, layoutRes, label, multiline, checked)
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(label)
      writeInt(if (multiline) 1 else 0)
      writeInt(if (checked) 1 else 0)
      writeInt(type)
      writeInt(layoutRes)
    }
  }

  companion object {

    @JvmField
    val CREATOR = ParcelCreator()
  }
}
