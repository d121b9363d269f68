package ui.layout.attr

/** The feature component registry under the name some fragments use; see [injection.InjectionRegistry]. */
object ComponentProvider : injection.InjectionRegistry() {
    val store: injection.InjectionRegistry get() = this
    val registry: injection.InjectionRegistry get() = this

    object Default : injection.InjectionRegistry()
}
