/*
 * Holds one fixed media key string, assigned once in the initializer.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

class MediaDefaults {

    val mediaKey: String

    init {
        mediaKey = "create_v1_media"
    }

}
