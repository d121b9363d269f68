/*
 * Creates a BadgeCellHolder with 0 and the captured view on every invocation.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.badge

import android.view.View

internal class BadgeTitleSubtitleProviderLambda(private val view: View) : () -> BadgeCellHolder {

    override fun invoke() = BadgeCellHolder(0, view)
}
