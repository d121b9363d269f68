package io

import ru.renlero.seller.messenger.data.model.IssueTopic
import ru.renlero.seller.messenger.picktopic.presentation.TopicItem2

/**
 * Maps each topic to a TopicItem2 at the given level. Children are mapped recursively at level +
 * 1, and null subTopics become an empty list.
 */
fun mapIssueTopics(level: Int, issueTopicsList: List<IssueTopic>): ArrayList<TopicItem2> {
    val arrayList: ArrayList<TopicItem2> = ArrayList<TopicItem2>(issueTopicsList.size)
    for (topic in issueTopicsList) {
        val id = topic.id
        val name = topic.name
        val idComponent = topic.componentId
        val subTopics = topic.subTopics
        arrayList.add(
            TopicItem2(
                id,
                name,
                idComponent,
                level,
                if (subTopics != null) mapIssueTopics(
                    level + 1,
                    subTopics
                ) else emptyList<TopicItem2>()
            )
        )
    }
    return arrayList
}
