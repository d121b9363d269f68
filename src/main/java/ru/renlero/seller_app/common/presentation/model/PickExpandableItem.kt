/*
 * Renders an expandable header row in a pick list. The text is padded and labelled, the chevron is
 * turned to 180 degrees when expanded and to 0 otherwise, and the check drawable follows the base
 * selected flag. The base always receives selected = false, so checked does not set selected;
 * instead it decides whether the chevron turns with an animation or all at once. Parcel writing
 * and reading use the same five values in the same order as the other pick items.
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

open class PickExpandableItem(
    private val itemId: Int,
    private val layoutRes: Int,
    private val label: String,
    private val multiline: Boolean,
    private val checked: Boolean,
) : BasePickItem<ViewContent>(label = label, selected = false) {

    final override fun getId(): Int = itemId

    final override fun getLayoutId(): Int = layoutRes

    final override fun describeContents(): Int {
        return 0
    }

    final override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bind(viewHolder, payloads)
        // The cast expects the holder from createViewHolder, and a holder of any other type throws
        // ClassCastException.
        with((viewHolder as BindingHolder<ViewContent>).binding) {
            val padding = AppUtils.dimensionPixelSize(this, R.dimen.pick_item_padding)
            with(text) {
                setPadding(padding, padding, padding, padding)
                maxLines = if (multiline) Integer.MAX_VALUE else 1
                text = label
            }
            with(chevronImage) {
                val rotation = if (expanded) 180f else 0f
                // When checked is true the chevron animates from its current angle to the target,
                // for example 0f to 180f on expand; otherwise the rotation is set straight away
                // with no animation.
                if (checked) {
                    animate().rotation(rotation)
                } else {
                    setRotation(rotation)
                }
            }
            // selected comes from the base and is false for every instance of this class, so the
            // right drawable argument is 0 and clears any check.
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (selected) R.drawable.ic_check_16 else 0, 0)
        }
    }

    final override fun createViewHolder(view: View): BindingHolder<ViewContent> =
        BindingHolder(ViewContent.bind(view))

    /**
     * The write order is label, multiline, checked, itemId, layoutRes, and createFromParcel lists
     * its named arguments in this same order so they are read from the right slots.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(if (multiline) 1 else 0)
        out.writeInt(if (checked) 1 else 0)
        out.writeInt(itemId)
        out.writeInt(layoutRes)
    }

    companion object CREATOR : Parcelable.Creator<PickExpandableItem> {

        override fun createFromParcel(parcel: Parcel): PickExpandableItem =
            PickExpandableItem(
                label = parcel.readString()!!,
                multiline = parcel.readInt() != 0,
                checked = parcel.readInt() != 0,
                itemId = parcel.readInt(),
                layoutRes = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<PickExpandableItem?> = arrayOfNulls(size)
    }
}
