package viewmodels

/** The view model factory over a component's providers, under this package's name: see [viewmodel.ViewModelFactory]. */
typealias ViewModelFactory = viewmodel.ViewModelFactory
