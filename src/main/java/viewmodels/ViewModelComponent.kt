package viewmodels

/** The component of view model providers under the name the bind-company screen uses: see [viewmodel.ViewModelComponent]. */
typealias ViewModelComponent = viewmodel.ViewModelComponent
