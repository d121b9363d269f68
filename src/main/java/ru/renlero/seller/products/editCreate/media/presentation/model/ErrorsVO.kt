/*
 * Error record that combines a CodeError, a LevelError and a plain message string.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

data class ErrorsVO(
    val code: CodeError,
    val level : LevelError,
    val message: String
)
