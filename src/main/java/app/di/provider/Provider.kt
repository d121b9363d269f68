package app.di.provider

/**
 * The provider type the menu feature's generated-style component implements for its providers
 * (`get()`): the app's provider type [dagger.internal.Provider] under this package's name, so those providers can be
 * handed to Dagger's helpers and to the factories that take an `dagger.internal.Provider` as they are.
 */
interface Provider<T> : dagger.internal.Provider<T>
