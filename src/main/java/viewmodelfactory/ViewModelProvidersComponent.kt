package viewmodelfactory

/** The component view-model provider under this package's name: the same type as [viewmodel.ViewModelProvidersComponent]. */
typealias ViewModelProvidersComponent = viewmodel.ViewModelProvidersComponent
