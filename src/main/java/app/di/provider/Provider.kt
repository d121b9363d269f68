package app.di.provider

/**
 * The provider type the menu feature's generated-style component implements for its providers
 * (`get()`): the app's provider type [rc.a_2] under this package's name, so those providers can be
 * handed to Dagger's helpers and to the factories that take an `rc.a_2` as they are.
 */
interface Provider<T> : rc.a_2<T>
