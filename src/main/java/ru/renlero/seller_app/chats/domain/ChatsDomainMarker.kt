/*
 * Declares an empty class with no members or behaviour.
 */
package ru.renlero.seller_app.chats.domain

class ChatsDomainMarker
