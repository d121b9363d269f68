package viewmodels

/** The component of view model providers under this package's name: the same type as [viewmodel.ViewModelComponent]. */
typealias ViewModelsComponent = viewmodel.ViewModelComponent
