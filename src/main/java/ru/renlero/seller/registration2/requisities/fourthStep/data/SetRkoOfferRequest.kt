/*
 * Holds one string, which Moshi serializes under the same-named key signUpWithAccountAt.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetRkoOfferRequest(@Json(name = "signUpWithAccountAt") val signUpWithAccountAt: String)
