/*
 * Only stores a MessengerApi privately; it declares no members to read it back.
 */
package ru.renlero.seller.messenger.domain

import ru.renlero.seller.messenger.data.api.MessengerApi

internal class MessengerApiSource(private val api: MessengerApi)
