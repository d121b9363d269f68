/*
 * Error codes carried by ErrorsVO alongside a LevelError and a message string.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class CodeError{
    INVALID_URL,
    PICS_NOT_FOUND,
    PICS_MORE_THAN_LIMIT,
    YA_DISK_API_FAILED,
    VIDEOS_NOT_FOUND,
    VIDEOS_MORE_THAT_LIMIT,
    INTERNAL_ERROR
}
