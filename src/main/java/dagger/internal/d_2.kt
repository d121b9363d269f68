package dagger.internal

/**
 * The factory type the app's generated-style factories implement (`implements d_2`, `get()`): a
 * Dagger [Factory] that is also the app's provider type (dagger.internal.Provider, an dagger.internal.Provider), so a factory can be
 * passed wherever a provider is taken.
 */
interface d_2<T> : Factory<T>, dagger.internal.Provider<T>
