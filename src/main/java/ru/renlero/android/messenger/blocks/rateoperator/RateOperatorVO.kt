package ru.renlero.android.messenger.blocks.rateoperator

import android.os.Parcel
import android.os.Parcelable
import app.chat2.Block
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorViewState
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

/**
 * An operator's rating request in a chat: its title, the rates one can give (each with its name and
 * reasons), the comment's hint ([rateMessage]), the send button (whose action sends the rating), what
 * shows once rated ([successState]); [rate] the rate picked, [rateOperator] where the rating stands.
 * The tracking info is not kept in a parcel.
 */
data class RateOperatorVO(
    val id: BlockId,
    val title: String,
    val rates: List<RateVO>,
    val rateMessage: String?,
    val sendButton: ButtonV3Atom.LargeButton,
    val successState: SuccessStateVO,
    val trackingInfo: Map<String, MessengerTrackingInfo>?,
    val rate: Int = 0,
    val rateOperator: RateOperatorViewState? = null,
) : Block, Parcelable {

    override val blockId: BlockId
        get() = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id.itemId)
        out.writeString(id.value)
        out.writeString(title)
        out.writeTypedList(rates)
        out.writeString(rateMessage)
        out.writeParcelable(sendButton, flags)
        out.writeParcelable(successState, flags)
        out.writeInt(rate)
        out.writeParcelable(rateOperator, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RateOperatorVO> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): RateOperatorVO {
                val loader = RateOperatorVO::class.java.classLoader
                return RateOperatorVO(
                    id = BlockId(parcel.readString()!!, parcel.readString()!!),
                    title = parcel.readString()!!,
                    rates = parcel.createTypedArrayList(RateVO.CREATOR)!!,
                    rateMessage = parcel.readString(),
                    sendButton = parcel.readParcelable(loader)!!,
                    successState = parcel.readParcelable(loader)!!,
                    trackingInfo = null,
                    rate = parcel.readInt(),
                    rateOperator = parcel.readParcelable(loader),
                )
            }

            override fun newArray(size: Int): Array<RateOperatorVO?> = arrayOfNulls(size)
        }
    }
}
