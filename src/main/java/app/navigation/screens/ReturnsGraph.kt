package app.navigation.screens

import navigation.base.NamedScreen

/**
 * Graph of the returns feature (returnsNavigation): opens on [ReturnListScreen].
 */
object ReturnsGraph : NamedScreen("returnsGraph")
