/*
 * Renders one pickable row in a list. bind hides the chevron, pads the text on all sides, sets its
 * line limit and label, and shows a check drawable at the end when checked. checked is also passed
 * to the base as selected. writeToParcel and the CREATOR companion write and read the same five
 * constructor values, and their order must stay matched.
 */
package ru.renlero.seller_app.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import databinding.ViewContent
import holder.BindingHolder
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R

open class DialogPickItem(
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
        // The cast expects the holder built by createViewHolder below, and any other holder type
        // throws ClassCastException.
        with((viewHolder as BindingHolder<ViewContent>).binding) {
            with(chevronImage) { ViewTextHelpers.hide(this) }
            val padding = AppUtils.dimensionPixelSize(this, R.dimen.pick_item_padding)
            with(text) {
                setPadding(padding, padding, padding, padding)
                // Multiline rows have no practical line limit, while single-line rows are clipped
                // to one line.
                maxLines = if (multiline) Integer.MAX_VALUE else 1
                text = label
                // Only the right drawable is ever set, and 0 clears it, so a recycled view that
                // showed a check loses it when it is bound to an unchecked item.
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ if (checked) R.drawable.ic_check_16 else 0,
                    /* bottom = */ 0,
                )
            }
        }
    }

    final override fun createViewHolder(view: View): BindingHolder<ViewContent> =
        BindingHolder(ViewContent.bind(view))

    /**
     * The write order is label, multiline, checked, itemId, layoutRes, which differs from
     * constructor order; createFromParcel works because Kotlin evaluates its named arguments in
     * the order they are written, which is this same order.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(if (multiline) 1 else 0)
        out.writeInt(if (checked) 1 else 0)
        out.writeInt(itemId)
        out.writeInt(layoutRes)
    }

    companion object CREATOR : Parcelable.Creator<DialogPickItem> {

        /**
         * label is read with !!, so a parcel with a null string in that slot throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DialogPickItem = DialogPickItem(
            label = parcel.readString()!!,
            multiline = parcel.readInt() != 0,
            checked = parcel.readInt() != 0,
            itemId = parcel.readInt(),
            layoutRes = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<DialogPickItem?> = arrayOfNulls(size)
    }
}
