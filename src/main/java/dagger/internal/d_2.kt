package dagger.internal

/**
 * The factory type the app's generated-style factories implement (`implements d_2`, `get()`): a
 * Dagger [Factory] that is also the app's provider type (inject.Provider, an rc.a_2), so a factory can be
 * passed wherever a provider is taken.
 */
interface d_2<T> : Factory<T>, inject.Provider<T>
