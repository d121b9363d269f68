/*
 * Closed set of screen states: empty, content, loading or failure.
 */
package ru.renlero.seller_app.core

sealed class ScreenState {

    object Empty : ScreenState()

    object Content : ScreenState()

    object Loading : ScreenState()

    object Failure : ScreenState()
}
