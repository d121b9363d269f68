/*
 * Renders a nested row under an expandable pick item. The text gets its own start padding, the
 * chevron is made invisible, and a check drawable appears on the right when checked, which is also
 * passed to the base as selected. Its Parcel format is the same as in the other pick items, so the
 * five values must be read back in the order writeToParcel writes them.
 */
package ru.renlero.seller_app.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import databinding.ViewContent
import holder.BindingHolder
import ru.renlero.seller_app.R

open class PickSubItem(
    private val itemId: Int,
    private val layoutRes: Int,
    private val label: String,
    private val multiline: Boolean,
    private val checked: Boolean,
) : BasePickItem<ViewContent>(label = label, selected = checked) {

    final override fun getId(): Int = itemId

    final override fun getLayoutId(): Int = layoutRes

    final override fun describeContents(): Int {
        return 0
    }

    final override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bind(viewHolder, payloads)
        with((viewHolder as BindingHolder<ViewContent>).binding) {
            val padding = AppUtils.dimensionPixelSize(this, R.dimen.pick_item_padding)
            // Start padding comes from its own dimension, while top, end and bottom use the shared
            // pick padding.
            val paddingStart = AppUtils.dimensionPixelSize(this, R.dimen.pick_sub_item_text_padding_start)
            with(text) {
                // setPadding takes left, top, right, bottom, so paddingStart is applied on the
                // left side.
                setPadding(paddingStart, padding, padding, padding)
                text = label
                maxLines = if (multiline) Integer.MAX_VALUE else 1
            }
            // INVISIBLE keeps the chevron's space in the layout, unlike GONE, so the text keeps
            // the same width as in rows where the chevron is shown.
            chevronImage.visibility = View.INVISIBLE
            // Passing 0 on an unchecked item clears a check that a recycled view may still show.
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (checked) R.drawable.ic_check_16 else 0, 0)
        }
    }

    final override fun createViewHolder(view: View): BindingHolder<ViewContent> =
        BindingHolder(ViewContent.bind(view))

    /**
     * Fields are written in the fixed order label, multiline, checked, itemId, layoutRes, with
     * each boolean stored as 1 or 0.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(if (multiline) 1 else 0)
        out.writeInt(if (checked) 1 else 0)
        out.writeInt(itemId)
        out.writeInt(layoutRes)
    }

    companion object CREATOR : Parcelable.Creator<PickSubItem> {

        /**
         * label is read with !!, and any nonzero int is read back as true for multiline and
         * checked.
         */
        override fun createFromParcel(parcel: Parcel): PickSubItem = PickSubItem(
            label = parcel.readString()!!,
            multiline = parcel.readInt() != 0,
            checked = parcel.readInt() != 0,
            itemId = parcel.readInt(),
            layoutRes = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<PickSubItem?> = arrayOfNulls(size)
    }
}
