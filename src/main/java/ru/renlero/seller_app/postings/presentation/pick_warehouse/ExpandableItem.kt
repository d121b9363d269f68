/*
 * Pick-list group header for the warehouse picker, created already marked selected.
 */
package ru.renlero.seller_app.postings.presentation.pick_warehouse

import ru.renlero.seller_app.common.presentation.dialog.PickExpandableItem

class ExpandableItem(name: String) : PickExpandableItem(name, isSelected = true)
