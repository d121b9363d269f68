package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** How a company hands its orders to the first mile: the server's "dropoff" or "pickup", or neither. */
@Parcelize
enum class FirstMileType : Parcelable {
    @Json(name = "")
    UNKNOWN,
    @Json(name = "dropoff")
    DROP_OFF,
    @Json(name = "pickup")
    PICK_UP,
}
