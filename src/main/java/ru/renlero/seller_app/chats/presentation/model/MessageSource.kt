/*
 * Tells who produced a message: the user, the opponent or the system.
 */
package ru.renlero.seller_app.chats.presentation.model

enum class MessageSource {
    USER,
    OPPONENT,
    SYSTEM
}
