/*
 * Names three content kinds for this package: Error, Item and Loading.
 */
package ru.renlero.seller.promos.list.presentation.widgets

internal enum class ContentType { Error, Item, Loading }
