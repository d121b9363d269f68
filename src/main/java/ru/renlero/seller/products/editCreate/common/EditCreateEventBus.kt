/*
 * Binds each of four action types to its own fixed channel name, so callers can register a plain
 * callback without naming a channel themselves. Each method passes the type argument and channel
 * string to the inherited generic subscribe, and the callback runs for every action that subscribe
 * delivers.
 */
package ru.renlero.seller.products.editCreate.common

import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller_app.core.EventBus

class EditCreateEventBus : EventBus() {
    suspend fun subscribeInfoAction(action: (InfoAction) -> Unit) {
        subscribe<InfoAction>("info_channel") { action(it) }
    }

    suspend fun subscribeMediaAction(action: (MediaAction) -> Unit) {
        subscribe<MediaAction>("media_channel") { action(it) }
    }

    suspend fun subscribeCategoryAction(action: (CategoryAction) -> Unit) {
        subscribe<CategoryAction>("category_channel") { action(it) }
    }

    suspend fun subscribeAttrsAction(action: (AttrsAction) -> Unit) {
        subscribe<AttrsAction>("attrs_channel") { action(it) }
    }
}
