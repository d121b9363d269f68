package ru.renlero.seller_app.core.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ru.renlero.seller_app.R

/** Opens [url] in the app that handles web links; a toast says so when there is none. */
fun Context.openHttpUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, R.string.router_browser_app_not_found, Toast.LENGTH_LONG).show()
    }
}
