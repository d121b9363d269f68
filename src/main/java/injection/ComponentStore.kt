package injection

/** The component registry under the name some fragments use; see [InjectionRegistry]. */
object ComponentStore : InjectionRegistry() {
    val resolver: InjectionRegistry get() = this

    object Holder {
        val instance: InjectionRegistry get() = ComponentStore
    }
}
