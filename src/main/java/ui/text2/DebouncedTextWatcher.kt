package ui.text2

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher

abstract class DebouncedTextWatcher : TextWatcher {

    var lastEventTime = 0L

    final override fun afterTextChanged(editable: Editable?) {
        // Changes within 300 ms of the last handled one are dropped, not deferred; nothing
        // delivers them later.
        if (SystemClock.elapsedRealtime() - lastEventTime < DEBOUNCE_DELAY_MILLIS) return
        // Only handled changes reset the timestamp, so edits every 100 ms still fire about once
        // per 300 ms.
        lastEventTime = SystemClock.elapsedRealtime()
        onDebouncedTextChanged(editable)
    }

    /* Called for a text change unless the previous handled change was less than       */
    /* DEBOUNCE_DELAY_MILLIS ago; such changes are dropped. See afterTextChanged().    */
    abstract fun onDebouncedTextChanged(editable: Editable?)

    final override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        /* Intentionally empty.                                                          */
    }

    final override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        /* Intentionally empty.                                                          */
    }

    companion object {
        private const val DEBOUNCE_DELAY_MILLIS = 300
    }
}
