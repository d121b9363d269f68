package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object DependencyProvider : InjectionRegistry() {
    val instance: InjectionRegistry get() = this
}
