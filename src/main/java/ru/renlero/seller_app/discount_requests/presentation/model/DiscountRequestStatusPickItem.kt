/*
 * Models one row in a status pick list, pairing a DiscountRequestFilter with its display text and
 * rendering it as a tinted circle next to a label. createViewHolder builds the row binding by hand
 * from the inflated view, and bindView later fills that binding from this item's filter and label.
 * The item is Parcelable: it writes its four properties in a fixed order that CREATOR reads back.
 */
package ru.renlero.seller_app.discount_requests.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.ads.BindingResources

import databinding.DiscountRequestsStatusPickItemBinding

import viewholder.CompanyPickViewHolder

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.BasePickItem

data class DiscountRequestStatusPickItem(
    val filter: DiscountRequestFilter,
    val label: String,
    override val type: Int = R.id.fast_adapter_discount_requests_status_pick,
    @LayoutRes override val layoutRes: Int = R.layout.discount_requests_status_pick_item,
) : BasePickItem(label) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountRequestStatusPickItem> {
            // Reads in exactly the order writeToParcel writes them: filter, label, type,
            // layoutRes. A null filter or label fails with a NullPointerException from the !!
            // operator.
            override fun createFromParcel(parcel: Parcel) = DiscountRequestStatusPickItem(
                filter = parcel.readParcelable<DiscountRequestFilter>(DiscountRequestStatusPickItem::class.java.classLoader)!!,
                label = parcel.readString()!!,
                type = parcel.readInt(),
                layoutRes = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<DiscountRequestStatusPickItem>(size)
        }
    }

    override fun describeContents() = 0

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Throws ClassCastException if the holder was not produced by createViewHolder, which
        // returns only a CompanyPickViewHolder.
        val viewHolder = holder as CompanyPickViewHolder<*>
        super.bindView(viewHolder, payloads)
        with(viewHolder.binding as DiscountRequestsStatusPickItemBinding) {
            labelText.text = label
            // The circle takes its tint from the filter's color resource, so for example New shows
            // sellerBlue and Declined shows tomato.
            circleImage.backgroundTintList = BindingResources.getColorStateList(this, filter.colorRes)
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // Binds the item layout; the id of the first missing view is reported.
        var missingId = R.id.circleImage
        val circleImage = ViewBindings.findChildViewById<ImageView>(view, R.id.circleImage)
        if (circleImage != null) {
            // Updated before each lookup, so if circleImage exists but labelText does not, the
            // message names labelText.
            missingId = R.id.labelText
            val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.labelText)
            if (labelText != null) {
                // The root view must be a ConstraintLayout or the cast throws.
                val binding = DiscountRequestsStatusPickItemBinding(view as ConstraintLayout, circleImage, labelText)
                return CompanyPickViewHolder(binding)
            }
        }
        val message = "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        throw NullPointerException(message)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(filter, flags)
        out.writeString(label)
        out.writeInt(type)
        out.writeInt(layoutRes)
    }
}
