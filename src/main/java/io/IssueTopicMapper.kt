package io

import ru.renlero.seller_app.chats.data.model.IssueTopic
import ru.renlero.seller.messenger.picktopic.presentation.TopicItem

/**
 * Maps each topic to a TopicItem at the given level. Children are mapped recursively at level +
 * 1, and null subTopics become an empty list.
 */
fun mapIssueTopics(level: Int, issueTopicsList: List<IssueTopic>): ArrayList<TopicItem> {
    val arrayList: ArrayList<TopicItem> = ArrayList<TopicItem>(issueTopicsList.size)
    for (topic in issueTopicsList) {
        val id = topic.id
        val name = topic.name
        val idComponent = topic.componentId
        val subTopics = topic.subTopics
        arrayList.add(
            TopicItem(
                id,
                name,
                idComponent,
                level,
                if (subTopics != null) mapIssueTopics(
                    level + 1,
                    subTopics
                ) else emptyList<TopicItem>()
            )
        )
    }
    return arrayList
}

/** The mapper the topic use case takes: [mapIssueTopics] under its object name. */
object IssueTopicMapper {
    fun mapIssueTopics(level: Int, issueTopicsList: List<IssueTopic>) = io.mapIssueTopics(level, issueTopicsList)
}
