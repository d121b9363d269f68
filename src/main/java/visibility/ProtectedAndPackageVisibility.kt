/*
 * Compares like PackageVisibility, except that Visibilities.b_2.c yields null instead of -1, and
 * the self-check uses == rather than identity.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun a(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Checked before the e.c and f_2.c tests, so b_2.c never reaches the -1 fallback.
        if (visibility === Visibilities.b_2.c) return null
        val visibilityMap = Visibilities.a
        if (visibility === Visibilities.e.c || visibility === Visibilities.f_2.c) return 1
        return -1
    }
    override fun b(): String = "protected/*protected and package*/"
    override fun c(): Visibility = Visibilities.g_2.c
}
