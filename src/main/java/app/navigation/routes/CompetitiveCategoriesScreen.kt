/*
 * Defines the competitive categories route by its fixed name.
 */
package app.navigation.routes

import navigation.base.Screen

object CompetitiveCategoriesScreen : Screen("competitiveCategores")
