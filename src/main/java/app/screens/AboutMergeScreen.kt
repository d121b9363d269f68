/*
 * Declares the navigation screen keyed by "aboutMerge", with no arguments.
 */
package app.screens

object AboutMergeScreen : app.navigation.screen.Screen("aboutMerge")
