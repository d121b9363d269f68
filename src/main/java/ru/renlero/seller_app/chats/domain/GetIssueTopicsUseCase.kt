/*
 * Loads issue topics from the repository and converts each one into a TopicItem whose children are
 * SubtopicItems.
 */
package ru.renlero.seller_app.chats.domain

import io.reactivex.Single
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.presentation.topic_pick.SubtopicItem
import ru.renlero.seller_app.chats.presentation.topic_pick.TopicItem

class GetIssueTopicsUseCase(val chatsRepository: ChatsRepository) {

    fun execute(): Single<List<TopicItem>> {
        return chatsRepository.getIssueTopic()
            .doOnSuccess { check(it.isNotEmpty()) }
            .map { topics ->
                topics.map {
                    TopicItem(it.name).apply {
                        // Null subTopics leave subItems as they are; otherwise subItems are
                        // replaced, and each one carries its parent topic's id.
                        it.subTopics?.run {
                            subItems.clear()
                            subItems.addAll(map { subitem ->
                                SubtopicItem(it.id, subitem.componentId, subitem.id, subitem.name) })
                        }
                    }
                }
            }
    }
}
