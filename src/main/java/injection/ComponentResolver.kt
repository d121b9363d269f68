package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object ComponentResolver : InjectionRegistry() {
    object Default : InjectionRegistry()
}
