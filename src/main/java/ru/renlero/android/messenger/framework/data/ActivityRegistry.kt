package ru.renlero.android.messenger.framework.data

import android.app.Activity

/** The app's activities between their start and stop, kept by [app.messenger.di2.ActivityTracker]. */
object ActivityRegistry {
    val activities = mutableSetOf<Activity>()
}
