package viewmodels

/** The component view-model provider under this package's name: the same type as [viewmodel.ViewModelFactoryProvider]. */
typealias ViewModelFactoryProvider = viewmodel.ViewModelFactoryProvider
