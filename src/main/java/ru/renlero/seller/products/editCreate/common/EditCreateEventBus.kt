package ru.renlero.seller.products.editCreate.common

import ru.renlero.seller_app.core.EventBus

class EditCreateEventBus : EventBus() {
    /**
     * Each kind of action gets its own fixed channel name, and the lambda's parameter type decides
     * which action type this subscriber receives.
     */
    suspend fun subscribeInfoAction(action: (EditCreateInfoAction) -> Unit) {
        subscribe("info_channel") { action(it) }
    }

    suspend fun subscribeMediaAction(action: (EditCreateMediaAction) -> Unit) {
        subscribe("media_channel") { action(it) }
    }

    suspend fun subscribeCategoryAction(action: (EditCreateCategoryAction) -> Unit) {
        subscribe("category_channel") { action(it) }
    }

    suspend fun subscribeAttrsAction(action: (EditCreateAttrsAction) -> Unit) {
        subscribe("attrs_channel") { action(it) }
    }
}
