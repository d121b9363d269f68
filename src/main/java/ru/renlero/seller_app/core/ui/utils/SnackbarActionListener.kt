/*
 * Click listener that runs the action on the stored snackbar, not on the clicked view.
 */
package ru.renlero.seller_app.core.ui.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarActionListener(
    private val action: (Snackbar) -> Unit,
    private val snackbar: Snackbar,
) : View.OnClickListener {

    override fun onClick(view: View) = action(snackbar)
}
