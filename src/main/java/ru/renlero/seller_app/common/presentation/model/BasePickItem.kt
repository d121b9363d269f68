/*
 * Base for parcelable, bindable pick list items; selected is stored as a property, but label is
 * only taken as a constructor parameter.
 */
package ru.renlero.seller_app.common.presentation.model

import android.os.Parcelable
import binding.ViewBinding
import holder.BindingHolder
import items.AbstractBindableItem

abstract class BasePickItem<VIEW_BINDING : ViewBinding>(
    label: String,
    val selected: Boolean,
) : AbstractBindableItem<BindingHolder<VIEW_BINDING>>(), Parcelable
