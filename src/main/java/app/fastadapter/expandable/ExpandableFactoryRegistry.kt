/*
 * A single shared map from item class to its adapter factory; putting a class again replaces its
 * factory.
 */
package app.fastadapter.expandable

import androidx.recyclerview.widget.RecyclerView
import fastadapter.d_2
import fastadapter.j_2

object ExpandableFactoryRegistry {
    val factories = mutableMapOf<Class<out d_2<out j_2<out RecyclerView.b0_2>>>, ExpandableAdapterFactory<*>>()
}
