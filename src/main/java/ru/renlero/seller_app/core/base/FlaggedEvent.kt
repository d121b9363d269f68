/*
 * An Event with an extra boolean flag, readable even after handling.
 */
package ru.renlero.seller_app.core.base

class FlaggedEvent<T>(content: T, val flag: Boolean) : Event<T>(content)
