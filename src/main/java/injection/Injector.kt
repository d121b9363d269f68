package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object Injector : InjectionRegistry() {
    val components: InjectionRegistry get() = this

    object Components : InjectionRegistry()

    object Registry : InjectionRegistry()

    object Default : InjectionRegistry()

    object Holder : InjectionRegistry() {
        val resolver: InjectionRegistry get() = this
    }
}
