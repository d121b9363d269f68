/*
 * Warehouse row that carries the id used to look the warehouse up when clicked.
 */
package ru.renlero.seller_app.postings.presentation.pick_warehouse

import ru.renlero.seller_app.common.presentation.dialog.PickItem

class Item(val id: String, name: String, selected: Boolean) : PickItem(name, isSelected = selected)
