/*
 * A separate EventBus type for view events, with no added behaviour.
 */
package ru.renlero.seller_app.core

class ViewEventBus : EventBus()
