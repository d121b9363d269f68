package ui.layout.attr

/** The provider type some view model factories take under this name: the app's provider type [dagger.internal.Provider]. */
interface Provider<T> : dagger.internal.Provider<T>
