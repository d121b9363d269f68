package ru.renlero.android.messenger.framework.navigation.action

/**
 * The messenger's own actions, known by the id ([id]) their atom actions carry.
 */
enum class MessengerActions(val id: String) {
    /** Sends the operator's rating from the rating sheet. */
    ON_SEND_RATE_OPERATOR("onSendRateOperator"),
}
