/*
 * Makes the shared screen.ScreenBuilder usable under this package's name, with the same type
 * parameter.
 */
package ru.renlero.seller_app.core.navigation.screens

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
