package ru.renlero.app.android.atoms.data.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.AtomTypeImpl
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

/** Base of the tag atoms. */
abstract class TagV3Atom(
    context: String?,
    testInfo: TestInfo?,
    trackingInfo: Map<String, TrackingInfoDTO>?,
) : AtomDTO(AtomTypeImpl.TAG, context, trackingInfo, testInfo) {

    /**
     * A tag: its text, an image url ([icon]), a count after the text, whether it is selected, the
     * action a tap sends (none: the tag is disabled) and the colour it is tinted with.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TagAtom(
        val text: String,
        val icon: String?,
        val theme: ThemeType? = null,
        val count: String? = null,
        val isSelected: Boolean = false,
        val action: AtomActionDTO? = null,
        val tintColor: String? = null,
        val context: String? = null,
        override val testInfo: TestInfo? = null,
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    ) : TagV3Atom(context, testInfo, trackingInfo) {

        enum class ThemeType {
            @Json(name = "THEME_TYPE_DEFAULT")
            THEME_TYPE_DEFAULT,
            @Json(name = "THEME_TYPE_DELIVERY")
            THEME_TYPE_DELIVERY,
            @Json(name = "THEME_TYPE_TRUST_FACTOR")
            THEME_TYPE_TRUST_FACTOR,
        }
    }
}
