package yy

/** The feature component under this package's name: the same type as [viewmodel.ComponentBase]. */
typealias ComponentBase = viewmodel.ComponentBase
