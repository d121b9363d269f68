/*
 * Clamps user ratings to minimum like MinRatingListener, but emits at most once per
 * intervalMillis, timed with elapsedRealtime.
 */
package app.uikit.util

import android.os.SystemClock
import ru.renlero.android.uikit.view.atoms.rating.VectorRatingBar

class ThrottledRatingListener(
    private val minimum: Int,
    private val intervalMillis: Long,
    private val callback: (Int) -> Unit,
) : VectorRatingBar.OnRatingChangeListener {
    private var lastEmitMillis: Long = 0

    override fun onRatingChanged(value: Float, byUser: Boolean) {
        // A change inside the interval is dropped, not delayed. With an interval of 300, an emit
        // at 1000 blocks a change at 1200, while a change at 1300 passes.
        if (SystemClock.elapsedRealtime() - lastEmitMillis >= intervalMillis && byUser) {
            lastEmitMillis = SystemClock.elapsedRealtime()
            var rating = value.toInt()
            if (rating < minimum) {
                rating = minimum
            }
            callback(rating)
        }
    }
}
