package fragments

/** The fragment-scoped dependencies, under the name the app's map uses. */
typealias FragmentDependencies = app.fragment.di3.FragmentDependencies
