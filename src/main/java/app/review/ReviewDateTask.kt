/*
 * A Callable that, for type 0, saves the current time in millis as the last in-app review show
 * date and returns Unit; any other type runs argument as a block and returns its result.
 */
package app.review

import java.time.LocalDateTime
import java.util.concurrent.Callable
import ru.renlero.seller_app.core.utils.toEpochMillis

class ReviewDateTask(
    val type: Int,
    val argument: Any
) : Callable<Any?> {

    override fun call(): Any? = when (type) {
        0 -> {
            val holder = argument as ReviewSettingsHolder
            val currentTime = LocalDateTime.now().toEpochMillis()
            holder.settingsRepository.preferencesStore.putLong(currentTime, "last_in_app_review_show_date_key")
            Unit
        }
        else -> {
            val block = argument as () -> Any?
            block()
        }
    }
}
