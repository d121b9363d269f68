/*
 * Pick-list row that shows a fixed label with its arrow turned sideways and can travel through a
 * Parcel. The view type and layout default to the shared pick item ones but can be overridden.
 * Both are written to the parcel along with the label, so a restored item keeps them. The view
 * holder built in getViewHolder wraps a PickItemBinding, which bindView then relies on.
 */
package ru.renlero.seller_app.postings.presentation.model.shipment

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.BindingResources
import databinding.PickItemBinding
import adapter.CompanyPickViewHolder
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.BasePickItem

private const val DEFAULT_LAYOUT = R.layout.pick_item

private const val DEFAULT_TYPE_ID = R.id.fast_adapter_pick_item

open class PickToItem(
    val label: String,
    private val typeId: Int = DEFAULT_TYPE_ID,
    private val layoutId: Int = DEFAULT_LAYOUT
) : BasePickItem(label) {

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The cast assumes the holder came from getViewHolder; a holder of another class throws
        // ClassCastException.
        val viewHolder = holder as CompanyPickViewHolder<*>
        (viewHolder.binding as PickItemBinding).run {
            // Turns the arrow a quarter turn counterclockwise from its layout orientation.
            arrowImage.rotation = -90f
            val padding = BindingResources.getDimensionPixelSize(this, R.dimen.pick_item_padding)
            text.setPadding(padding, padding, padding, padding)
            text.text = label
        }
    }

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return CompanyPickViewHolder(PickItemBinding.bind(v))
    }

    override fun describeContents(): Int = 0

    override fun getType(): Int = typeId

    override fun getLayoutRes(): Int = layoutId

    /**
     * Field order must match the read order in createFromParcel: label, type id, then layout id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(typeId)
        dest.writeInt(layoutId)
    }

    companion object CREATOR : Parcelable.Creator<PickToItem> {
        override fun createFromParcel(parcel: Parcel): PickToItem {
            // The !! throws if the parcel holds a null label.
            return PickToItem(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PickToItem?> {
            return arrayOfNulls(size)
        }
    }
}
