/*
 * Immutable text style: appearance resource, alignment defaulting to Gravity.START, and gap.
 */
package ralmerix

import android.view.Gravity

data class SmartRalmeRix(
    val textAppearanceResId: Int = 0,
    val textAlignment: Int = Gravity.START,
    val gap: Int = 0
)
