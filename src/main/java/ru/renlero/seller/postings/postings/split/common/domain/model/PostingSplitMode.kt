package ru.renlero.seller.postings.postings.split.common.domain.model

/**
 * Способы разделения одного отправления на два или больше.
 */
enum class PostingSplitMode {
    /**
     * В этом режиме пользователь сможет перенести товары из карточки товара
     * в отправления ниже с помощью drag&drop эвента (перетаскивание)
     */
    BY_PRODUCT_DRAG,

    /**
     * В этом режиме пользователь сможет перенести товары из карточки товара
     * в отправления ниже с помощью click эвента
     */
    BY_PRODUCT_CLICK;
}
