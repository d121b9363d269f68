/*
 * Holds the string resource id of the arbitration disclaimer text, which defaults to a fixed app
 * string unless another id is passed in.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

data class ArbitrationDisclaimer(
    @StringRes
    val textId: Int = R.string.posting_arbitration_disclaimer_text
)
