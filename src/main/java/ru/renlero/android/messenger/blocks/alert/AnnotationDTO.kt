/*
 * Moshi-serializable alert annotation. The body is required, while icon, background color and
 * buttons may be null.
 */
package ru.renlero.android.messenger.blocks.alert

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
data class AnnotationDTO(
    val body: BodyDTO,
    val icon: Icon?,
    val backgroundColor: String?,
    val buttons: List<ButtonV3Atom.SmallBorderlessButton>?
) {
    /**
     * Body content, where both text and color are required strings.
     */
    @JsonClass(generateAdapter = true)
    data class BodyDTO(
        val text: String,
        val color: String
    )
}
