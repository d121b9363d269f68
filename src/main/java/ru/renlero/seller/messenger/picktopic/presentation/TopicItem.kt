/*
 * One node of a nested topic tree; listKey defaults to a fresh random UUID for each constructed
 * item.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import java.util.UUID

data class TopicItem(
    val id: String,
    val name: String,
    val componentId: String,
    val level: Int,
    val nodes: List<TopicItem>,
    val isOpen: Boolean = false,
    val listKey: String = UUID.randomUUID().toString(),
)
