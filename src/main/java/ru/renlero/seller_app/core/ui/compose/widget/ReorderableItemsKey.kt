/*
 * Key function that returns null for any item it is given.
 */
package ru.renlero.seller_app.core.ui.compose.widget

private val ReorderableItemsKey: (item: Any?) -> Any? = { null }
