package handlers

import navigation.NavCommand

/**
 * Takes navigation registrations ([NavCommand]: a fragment or dialog destination, or a nested graph)
 * and adds them to a navigation graph. The add* forms are what the feature registrars call.
 */
interface NavCommandHandler {
    fun handle(command: NavCommand)

    fun add(command: NavCommand) = handle(command)

    fun addDestination(command: NavCommand) = handle(command)

    fun addScreen(command: NavCommand) = handle(command)

    operator fun NavCommand.unaryPlus() = handle(this)
}
