/*
 * Keeps chat dialogs, issue topics and a nullable load flag in memory. clear() empties both lists
 * and resets the flag to null, while release() does nothing.
 */
package ru.renlero.seller_app.chats.data

import app.cache.base.Resettable
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.IssueTopic

class ChatsInMemoryStorage(

) : Resettable {

    var dialogs = mutableListOf<Dialog>()
    var issueTopics = mutableListOf<IssueTopic>()
    var loadState: Boolean? = null

    override fun clear() {
        dialogs.clear()
        issueTopics.clear()
        loadState = null
    }

    override fun release() = Unit
}
