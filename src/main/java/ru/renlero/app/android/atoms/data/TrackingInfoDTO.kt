package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Analytics payload of an atom for one event (the map key is the event: click, view ...): the
 * action type and the opaque token the tracker sends back with the event.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TrackingInfoDTO(
    val actionType: String? = null,
    val key: String? = null,
) : Parcelable
