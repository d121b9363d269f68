package viewmodelfactory

/** The view model factory under this package's name: the same type as [viewmodel.ViewModelFactory]. */
typealias ViewModelFactory = viewmodel.ViewModelFactory
