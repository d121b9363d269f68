/*
 * Field names that an update error detail can point to, alongside UNKNOWN.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class UpdateMediaErrorsDetailNameVO{
    RICH_CONTENT_JSON,
    UNKNOWN
}
