package ru.renlero.seller_app.core.base

/**
 * Only NavigateTo is accepted, though readers see the wider NavigationCommand type.
 */
class NavigationEvent(navigateTo: NavigationCommand.NavigateTo) : Event<NavigationCommand>(navigateTo)
