/*
 * Runs a timer badge holder's countdown. On each one-second tick it reads remainingTime, posts the
 * formatted text to the countdown view, and calls stop when the value is null or under a second.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.timerbadge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.renlero.seller_app.R

internal suspend fun TimerBadgeHolder.runCountdown(scope: CoroutineScope) {
    tickerFlow(1000L).collect {
        val time = remainingTime?.apply { secondOfDay().add(-1) }
        if (time != null) {
            // The view's text is set on the main dispatcher, because Android views may only be
            // touched from the main thread.
            scope.launch(Dispatchers.Main) {
                countdownView.text = context.getString(
                    R.string.messenger_timer_countdown_prefix,
                    formatter.print(remainingTime)
                )
            }
            // For example, 999 ms left calls stop, while 1000 ms keeps ticking.
            if (time.millis < 1000L)
                stop()
        } else {
            stop()
        }
    }
}
