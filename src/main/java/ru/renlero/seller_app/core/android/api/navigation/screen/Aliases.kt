/*
 * Gives screen.Screen and screen.ScreenBuilder names in this package.
 */
package ru.renlero.seller_app.core.android.api.navigation.screen

typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
