/*
 * Defines a package visibility: a returns 0 for itself, 1 for Visibilities.e.c or f_2.c and -1 for
 * anything else, and c maps it to Visibilities.g_2.c.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    override fun a(visibility: Visibility): Int? {
        if (this === visibility) return 0
        val visibilityMap = Visibilities.a

        if (visibility === Visibilities.e.c || visibility === Visibilities.f_2.c) return 1
        return -1
    }

    override fun b(): String = "public/*package*/"
    override fun c(): Visibility = Visibilities.g_2.c
}
