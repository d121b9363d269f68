/*
 * Passes rating changes made by the user on as whole numbers no lower than minimum, and ignores
 * changes set from code.
 */
package app.uikit.util

import ru.renlero.android.uikit.view.atoms.rating.VectorRatingBar

class MinRatingListener(
    private val minimum: Int,
    private val callback: (Int) -> Unit
) : VectorRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(value: Float, byUser: Boolean) {
        if (byUser) {
            // toInt drops the fraction, so 3.7 becomes 3. With a minimum of 1, a value of 0.5
            // becomes 0 and is then raised to 1.
            var rating = value.toInt()
            if (rating < minimum) {
                rating = minimum
            }
            callback(rating)
        }
    }
}
