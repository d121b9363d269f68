package ru.renlero.android.uikit.common

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import ru.renlero.seller_app.R

/**
 * The UI kit's style parser: resolves the kit's styles against the started activities (their
 * themes) or, with none started, the application. StyleParserActivityCallbacks keeps both.
 */
object StyleParser {

    /** The started activities, in the order they started. */
    val activities: MutableList<Activity> = mutableListOf()

    var application: Application? = null

    /** The kit's text styles by the name the server sends (the typography's style name). */
    enum class TextStyle(val rawValue: String, @StyleRes val styleRes: Int) {
        BODY_M("bodyM", R.style.OzonTextAppearance_Body_500medium),
    }

    /** The kit's semantic colours by the name the server sends (the palette's colour name). */
    enum class OzColor(val rawValue: String, @ColorRes val colorRes: Int) {
        OZ_SEMANTIC_COLOR_TEXT_PRIMARY("ozTextPrimary", R.color.oz_semantic_text_primary),
        OZ_SEMANTIC_COLOR_TEXT_SECONDARY("ozTextSecondary", R.color.oz_semantic_text_secondary),
        OZ_SEMANTIC_COLOR_TEXT_QUATERNARY("ozTextQuaternary", R.color.oz_text_quaternary),
        OZ_SEMANTIC_COLOR_ACCENT_SECONDARY("ozAccentSecondary", R.color.oz_accent_secondary),
        OZ_SEMANTIC_COLOR_ACCENT_ALERT("ozAccentAlert", R.color.oz_semantic_accent_alert),
        ;

        /** The name the server sends for this colour. */
        val key: String get() = rawValue

        fun colorName(): String = rawValue
    }

    /** The context the kit's styles resolve against: the last started activity, else the application. */
    fun currentContext(): Context? = activities.lastOrNull() ?: application

    /** The colour the server names, resolved in [context]; null without a context or for an unknown name. */
    fun resolveColor(context: Context?, name: String): Int? = context?.let { parseColor(it, name) }

    /** The text style the server names, or null for a name the kit does not know. */
    fun parseStyle(name: String?): TextStyle? = TextStyle.entries.firstOrNull { it.rawValue == name }

    /** The colour int of the semantic colour the server names, or null for an unknown name. */
    fun parseColor(context: Context, name: String?): Int? =
        OzColor.entries.firstOrNull { it.rawValue == name }?.let { ContextCompat.getColor(context, it.colorRes) }

    /** The colour the server names, or [default] for a missing or unknown name. */
    fun parseColor(context: Context, name: String?, default: OzColor): Int =
        parseColor(context, name) ?: ContextCompat.getColor(context, default.colorRes)

    /** The colour the server names, or the colour [defaultRes] for a missing or unknown name. */
    fun parseColor(@ColorRes defaultRes: Int, context: Context, name: String?): Int =
        parseColor(context, name) ?: ContextCompat.getColor(context, defaultRes)

    fun parseColorOrDefault(@ColorRes defaultRes: Int, context: Context, name: String?): Int =
        parseColor(defaultRes, context, name)
}
