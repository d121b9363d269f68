/*
 * Lists the two payment modes, each with a label and a description string resource, and lets them
 * travel through a Parcel by constant name.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class PaymentMethodTypeVO(
    @StringRes val labelResId: Int,
    @StringRes val descriptionResId: Int,
) : Parcelable {

    FOR_VIEWS(
        labelResId = R.string.adv_campaigns_item_payment_type_showings,
        descriptionResId = R.string.adv_campaigns_company_creation_1_payment_type_shows_subtitle
    ),
    FOR_CLICKS(
        labelResId = R.string.adv_campaigns_item_payment_type_click,
        descriptionResId = R.string.adv_campaigns_company_creation_1_payment_type_clicks_subtitle
    );

    override fun describeContents(): Int = 0

    /**
     * Writes only the constant's name, which createFromParcel turns back with valueOf, so a
     * renamed constant no longer matches a name written earlier.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodTypeVO> {

        /**
         * Throws if the string read is null or matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentMethodTypeVO.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentMethodTypeVO?> = arrayOfNulls(size)
    }
}
