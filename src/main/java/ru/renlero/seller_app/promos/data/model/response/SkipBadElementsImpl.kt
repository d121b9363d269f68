/*
 * A runtime instance of the SkipBadElements annotation, used as a Moshi qualifier; it equals every
 * SkipBadElements and has a constant hash, so lookups match the declared annotation.
 */
package ru.renlero.seller_app.promos.data.model.response

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class SkipBadElementsImpl : SkipBadElements {
  override fun hashCode(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (other !is SkipBadElements) return false
    return true
  }

  override fun toString(): String = "@ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements()"

  override fun annotationType(): Class<out Annotation> = SkipBadElements::class.java
}
