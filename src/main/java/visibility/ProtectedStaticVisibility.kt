/*
 * Overrides only b, for display text, and c, mapped to Visibilities.g_2.c; a is inherited
 * unchanged.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun b(): String = "protected/*protected static*/"
    override fun c(): Visibility = Visibilities.g_2.c
}
