/*
 * Creates a Snackbar from a resource id and a text.
 */
package ru.renlero.seller_app.core

import com.google.android.material.snackbar.Snackbar

interface SnackbarFactory {

    fun makeSnackbar(resId: Int, text: String): Snackbar
}
