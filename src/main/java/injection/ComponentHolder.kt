package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object ComponentHolder : InjectionRegistry()
