package ru.renlero.android.uikit.common

import android.app.Activity
import android.app.Application

/**
 * The UI kit's style parser: resolves the kit's styles against the started activities (their
 * themes) or, with none started, the application. StyleParserActivityCallbacks keeps both.
 */
object StyleParser {

    /** The started activities, in the order they started. */
    val activities: MutableList<Activity> = mutableListOf()

    var application: Application? = null
}
