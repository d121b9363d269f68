/*
 * Activity helpers: one hides the soft keyboard and clears focus, and the other opens this app's
 * notification settings, passing its package and uid.
 */
package ru.renlero.seller_app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    // With nothing focused, the window's decor view is used instead.
    val view = this.currentFocus ?: window.decorView
    // Posted, so the hide and the focus clearing run on the UI thread after the view's queued
    // work.
    view.post {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

fun openNotificationSettings(activity: Activity) {
    // The uid extra is null when applicationInfo is null.
    Intent()
        .setAction("android.settings.APP_NOTIFICATION_SETTINGS")
        .putExtra("app_package", activity.packageName)
        .putExtra("app_uid", activity.applicationInfo?.uid)
        .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        .let { intent ->
            activity.startActivity(intent)
        }
}
