package ru.renlero.seller.messenger

import javax.inject.Inject
import repositories.MessengerRepository

/** The seller app's handler of the chat SDK's external actions, given to the SDK's graph by [MessengerConnector]. */
class MessengerActionHandlerImpl @Inject constructor() : MessengerRepository
