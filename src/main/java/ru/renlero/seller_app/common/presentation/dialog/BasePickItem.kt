/*
 * Base for the pick dialog's rows: a parcelable list item, bound through BindingHolder, with a
 * selected flag.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Parcelable
import listitem.ListItem
import v2.LayoutBinding
import viewholder.BindingHolder

abstract class BasePickItem<VIEW_BINDING : LayoutBinding>(
  label: String,
  val selected: Boolean
) : ListItem<BindingHolder<VIEW_BINDING>>(), Parcelable
