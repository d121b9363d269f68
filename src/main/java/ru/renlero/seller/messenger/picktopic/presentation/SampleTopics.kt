/*
 * Provides a fixed list of three leaf topics at level 2, with empty componentId and no children.
 * Each one gets its own random listKey from TopicItem's default, set once when the object first
 * initialises.
 */
package ru.renlero.seller.messenger.picktopic.presentation

internal object SampleTopics {

    val topics = listOf(
        TopicItem(
            id = "1",
            name = "Subtopic 1",
            level = 2,
            componentId = "",
            nodes = emptyList(),
        ),
        TopicItem(
            id = "2",
            name = "Subtopic 2",
            level = 2,
            componentId = "",
            nodes = emptyList(),
        ),
        TopicItem(
            id = "3",
            name = "Subtopic 3",
            level = 2,
            componentId = "",
            nodes = emptyList(),
        ),
    )
}
