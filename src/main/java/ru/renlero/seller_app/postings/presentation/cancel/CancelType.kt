/*
 * Lists three cancellation kinds, and @Parcelize lets them be written to a Parcel.
 */
package ru.renlero.seller_app.postings.presentation.cancel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CancelType : Parcelable {
    DEFAULT_CANCEL, PARTIAL_CANCEL, ARBITRATION_CANCEL;
}
