/*
 * Names the messenger navigation graph as a NamedScreen with no body.
 */
package app.messenger.screens

import navigation.base.NamedScreen

object MessengerGraph : NamedScreen("messengerGraph")
