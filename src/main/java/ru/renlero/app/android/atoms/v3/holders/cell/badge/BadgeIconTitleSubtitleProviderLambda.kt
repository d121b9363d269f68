/*
 * Creates a BadgeCellHolder2 with cellType 0, which selects the badge icon title subtitle branch.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.badge

import android.view.View

internal class BadgeIconTitleSubtitleProviderLambda(private val view: View) : () -> BadgeCellHolder2 {

    override fun invoke() = BadgeCellHolder2(0, view)
}
