/*
 * Holds the attribute ids that ExpandableTextAtomHolder reads from its preset styles. The array is
 * sorted once when the object initializes, so positions follow id order rather than the order
 * listed.
 */
package ru.renlero.app.android.atoms.v3.holders.text.expandable

import ru.renlero.seller_app.R

object ExpandableTextAttrs {

    // obtainStyledAttributes expects the attribute ids in ascending order.
    val textAttrs: IntArray = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.paddingTop,
        android.R.attr.paddingBottom,
        R.attr.morePaddingBottom,
        R.attr.moreTextAppearance,
        R.attr.moreBackingHeight
    ).apply { sort() }
}
