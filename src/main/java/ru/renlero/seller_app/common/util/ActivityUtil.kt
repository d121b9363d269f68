package ru.renlero.seller_app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    // With nothing focused, a new View is used instead; it is never attached to a window, so its
    // window token is null.
    val view = this.currentFocus ?: View(this)
    view.post {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/**
 * Passes both the app_package/app_uid extras and the EXTRA_APP_PACKAGE key, so settings screens on
 * different Android versions find this app.
 */
fun openNotificationSettings(activity: Activity) {
    Intent()
        .setAction("android.settings.APP_NOTIFICATION_SETTINGS")
        .putExtra("app_package", activity.packageName)
        .putExtra("app_uid", activity.applicationInfo?.uid)
        .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        .let { intent ->
            activity.startActivity(intent)
        }
}
