package ru.renlero.seller_app.core.base

/**
 * Only NavigateTo is accepted, though readers see the wider NavigationCommand type.
 */
class NavigationEvent(navigateTo: NavigationCommand.NavigateTo) : Event<NavigationCommand>(navigateTo) {

    /** The command on the first read, null after it (a re-created view does not navigate again). */
    fun command(): NavigationCommand? = getContentIfNotHandled()
}
