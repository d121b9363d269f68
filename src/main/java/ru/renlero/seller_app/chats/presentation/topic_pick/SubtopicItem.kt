/*
 * A subtopic row in the pick list that carries the parent topic, component and own IDs the chat
 * route needs.
 */
package ru.renlero.seller_app.chats.presentation.topic_pick

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.model.PickSubItem

class SubtopicItem(
    val parentId: String,
    val componentId: String,
    val id: String,
    name: String,
) : PickSubItem(R.id.fast_adapter_pick_sub_item, R.layout.pick_item, name, true, false)
