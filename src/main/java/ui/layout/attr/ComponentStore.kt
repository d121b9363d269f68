package ui.layout.attr

/** The feature component registry under the name some fragments use; see [injection.InjectionRegistry]. */
object ComponentStore : injection.InjectionRegistry() {
    val instance: injection.InjectionRegistry get() = this
    val current: injection.InjectionRegistry get() = this

    object Resolver : injection.InjectionRegistry()

    object Default : injection.InjectionRegistry()

    object Registry : injection.InjectionRegistry()
}
