package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object ComponentRegistry : InjectionRegistry() {
    object Holder {
        val instance: InjectionRegistry get() = ComponentRegistry
    }
}
