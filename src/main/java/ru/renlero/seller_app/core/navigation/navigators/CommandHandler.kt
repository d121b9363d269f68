package ru.renlero.seller_app.core.navigation.navigators

/** Runs the commands of one router for as long as the caller's coroutine lives. */
interface CommandHandler {
    /** Collects the router's commands and executes them one at a time, in order. */
    suspend fun handleCommands()

    suspend fun handle() = handleCommands()
}
