package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object ComponentProvider : InjectionRegistry() {
    object Holder {
        val instance: InjectionRegistry get() = ComponentProvider
    }
}
