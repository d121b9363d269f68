package ui.layout.attr

/** The component registry under the name the bind-company screen uses; see [injection.InjectionRegistry]. */
object ComponentRegistry {
    object Resolver : injection.InjectionRegistry()
}
