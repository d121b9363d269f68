/*
 * Key function that builds a new Any() on each call, so no two keys are equal.
 */
package ru.renlero.seller_app.core.ui.compose.widget

private val ReorderableIndexedAnyKey: (Any?) -> Any = { Any() }
