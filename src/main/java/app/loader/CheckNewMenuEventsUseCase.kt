package app.loader

import app.events.NewEvents
import ru.renlero.seller.messenger.domain.MessengerApiHolder

/**
 * The menu's new-events count: the chat messages the seller has not read yet
 * (`MessengerApi.getUnreadCountMessage`), which SingleViewModel hands to the menu tab's badge.
 */
class CheckNewMenuEventsUseCase(private val messengerApiHolder: MessengerApiHolder) : Loader {

    override suspend fun load(): NewEvents {
        val unread = messengerApiHolder.api.getUnreadCountMessage().count
        return object : NewEvents {
            override fun getTotal(): Int = unread
        }
    }
}
