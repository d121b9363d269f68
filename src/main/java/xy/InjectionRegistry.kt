package xy

/** The component registry under the name some fragments import; see [injection.InjectionRegistry]. */
typealias InjectionRegistry = injection.InjectionRegistry
