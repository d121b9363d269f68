/*
 * Fetches dialogs and issue topics through the two APIs and copies successful results into the
 * shared ChatsInMemoryStorage. loadDialogs serves that cache unless refresh is forced or the cache
 * is empty. findDialogById only searches the cache, so it depends on an earlier successful load or
 * creation.
 */
package ru.renlero.seller_app.chats.data

import com.squareup.moshi.Moshi
import io.reactivex.Single
import ru.renlero.seller_app.chats.data.model.ChatsRequest
import ru.renlero.seller_app.chats.data.model.CreateNewChatRequest
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.IssueTopic
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.common.data.api.UsersSupportApi

class ChatsRepository(
    private val moshi: Moshi,
    val userApi: UserApi,
    private val usersSupportApi: UsersSupportApi,
    val chatsInMemoryStorage: ChatsInMemoryStorage,
) {

    fun createNewDialog(text: String, componentId: String, topicId: List<String>): Single<Dialog> {
        return usersSupportApi.createNewChat(CreateNewChatRequest(text, topicId, componentId))
            .doOnSuccess {
                // Runs only on success and puts the new dialog at index 0, so it leads the cached
                // list.
                chatsInMemoryStorage.dialogs.add(0, it)
            }
    }

    fun loadDialogs(
        request: ChatsRequest,
        forceRefresh: Boolean,
        isRefreshing: Boolean,
    ): Single<List<Dialog>> {
        // An empty cache always triggers a network call, even without forceRefresh. The cached
        // list object itself is returned.
        if (forceRefresh.not() && chatsInMemoryStorage.dialogs.isNotEmpty()) {
            return Single.just(chatsInMemoryStorage.dialogs)
        }
        return userApi.getDialogs(request)
            .doOnSuccess {
                chatsInMemoryStorage.dialogs = it.toMutableList()
            }
            .doOnError {
                // A failed request wipes the cache only while refreshing; otherwise the previous
                // dialogs stay available.
                if (isRefreshing) {
                    chatsInMemoryStorage.dialogs.clear()
                }
            }
    }

    fun getIssueTopic(): Single<List<IssueTopic>> {
        return userApi.getIssueTopics()
            .doOnSuccess {
                chatsInMemoryStorage.issueTopics = it.toMutableList()
            }
    }

    /**
     * Throws IllegalStateException when no cached dialog has this id.
     */
    fun findDialogById(id: String): Dialog {
        return chatsInMemoryStorage.dialogs.find { it.id == id }
            ?: error("Dialog with id: $id not found in cache")
    }
}
