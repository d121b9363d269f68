/*
 * A topic row in the pick list, shown with the shared pick_item layout and the expandable item ID.
 */
package ru.renlero.seller_app.chats.presentation.topic_pick

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.model.PickExpandableItem

class TopicItem(
    name: String,
) : PickExpandableItem(
    R.id.fast_adapter_pick_expandable_item,
    R.layout.pick_item,
    name,
    true,
    true
)
