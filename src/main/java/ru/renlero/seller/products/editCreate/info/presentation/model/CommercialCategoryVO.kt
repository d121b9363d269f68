/*
 * A category tree node that can be passed through an Android Parcel, with writing and reading done
 * by hand in one fixed field order. writeToParcel writes the scalar fields, then the child count,
 * then each child recursively, and last the three flags. createFromParcel reads them back in
 * exactly that sequence, so any change to one must be made in the other too.
 */
package ru.renlero.seller.products.editCreate.info.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CommercialCategoryVO(
    val disabled: Boolean,
    val id: String,
    val descriptionCategoryId: String?,
    val descriptionTypeId: String?,
    val name: String,
    val nodes: List<CommercialCategoryVO>,
    val isSubcategory: Boolean = false,
    val isSelectable: Boolean = false,
    val showArrow: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt((if (disabled) 1 else 0))
        out.writeString(id)
        out.writeString(descriptionCategoryId)
        out.writeString(descriptionTypeId)
        out.writeString(name)
        // The count comes before the children so the reader knows how many nested nodes to read;
        // an empty list writes 0 and nothing else.
        out.writeInt(nodes.size)
        for (item in nodes) {
            item.writeToParcel(out, flags)
        }
        out.writeInt((if (isSubcategory) 1 else 0))
        out.writeInt((if (isSelectable) 1 else 0))
        out.writeInt((if (showArrow) 1 else 0))
    }


    companion object CREATOR : Parcelable.Creator<CommercialCategoryVO> {
        override fun createFromParcel(parcel: Parcel): CommercialCategoryVO {
            return CommercialCategoryVO(
                disabled = parcel.readInt() != 0,
                id = parcel.readString()!!,
                descriptionCategoryId = parcel.readString(),
                descriptionTypeId = parcel.readString(),
                name = parcel.readString()!!,
                nodes = ArrayList<CommercialCategoryVO>().apply {
                    // Each child is read as a full subtree. For example, a count of 2 reads two
                    // complete nodes before this node's trailing flags.
                    repeat(parcel.readInt()) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                isSubcategory = parcel.readInt() != 0,
                isSelectable = parcel.readInt() != 0,
                showArrow = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CommercialCategoryVO?> = arrayOfNulls(size)
    }
}
