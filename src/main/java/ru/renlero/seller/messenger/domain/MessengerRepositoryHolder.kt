/*
 * Stores a BooleanHolder privately as messengerRepository and declares no members that use it.
 */
package ru.renlero.seller.messenger.domain

import app.holder2.BooleanHolder

class MessengerRepositoryHolder(private val messengerRepository: BooleanHolder)
