/*
 * Two helpers: one reads a map entry and fails when it is missing or null, the other builds a
 * BradelinState whose icon and icon colour both follow one success flag.
 */
package app.di.provider

import ru.renlero.android.messenger.framework.presentation.models.BradelinState
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.R
import strings.StringUtils

object ParamUtils {
    fun getRequiredParam(name: String, params: Map<String, Any?>): Any =
        checkNotNull(params[name]) {
            StringUtils.concat("Unable to cast parameter with key ", name, " to required type")
        }

    fun createBradelinState(message: String, success: Boolean) =
        BradelinState(
            message = message,
            icon = if (success) {
                R.drawable.ic_m_confirmed
            } else {
                R.drawable.ic_m_exclamation
            },
            iconColor = if (success) {
                StyleParser.OzColor.OZ_SEMANTIC_TEXT_POSITIVE.toColor()
            } else {
                StyleParser.OzColor.OZ_SEMANTIC_TEXT_NEGATIVE.toColor()
            }
        )
}
