/*
 * Kinds of Yandex picks; ItemYandex parcels them by constant name.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class YandexTypeVO{
    IMAGES,
    VIDEOS,
    VIDEO_COVER;

    companion object Companion
}
