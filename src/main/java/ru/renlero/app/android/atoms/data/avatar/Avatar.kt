/*
 * Holds the avatar atom's data for parcelling and JSON. It passes its context, tracking and test
 * hooks to the atom base, with AVATAR fixed as the type.
 */
package ru.renlero.app.android.atoms.data.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * Avatar atom: an image ([icon], tinted when it names a tint) or, without one, the [initials] on
 * the [fallbackColor] background, sized by [theme].
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Avatar(
    val icon: Icon? = null,
    val initials: String? = null,
    val fallbackColor: String? = null,
    val theme: Theme,
    val context: String? = null,
    override val testInfo: TestInfo? = null,
    override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
) : AtomDTO(
    type = AtomTypeImpl.AVATAR,
    context = context,
    trackingInfo = trackingInfo,
    testInfo = testInfo,
) {

    /**
     * theme alone has no default, so JSON that lacks it, or that names a theme not listed here,
     * fails to read.
     */
    enum class Theme {
        /**
         * Each wire name equals its constant, so renaming a constant keeps the server's name only
         * while this annotation stays.
         */
        @Json(name = "THEME_TYPE_X_SMALL")
        THEME_TYPE_X_SMALL,
        @Json(name = "THEME_TYPE_SMALL")
        THEME_TYPE_SMALL,
        @Json(name = "THEME_TYPE_MEDIUM")
        THEME_TYPE_MEDIUM,
        @Json(name = "THEME_TYPE_LARGE")
        THEME_TYPE_LARGE,
    }
}
