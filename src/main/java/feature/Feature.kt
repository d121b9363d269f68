package feature

import component.DefaultComponentKey

/** The registration feature component key under the name its error dialog uses: see [DefaultComponentKey]. */
object Feature {
    val REGISTRATION = DefaultComponentKey
}
