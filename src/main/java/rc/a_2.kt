package rc

/**
 * The provider type the app's generated-style components, factories and modules pass around
 * (`provider.get()`): a Dagger provider, hence also a javax/jakarta `Provider`. [inject.Provider]
 * is the same type under its readable name.
 */
interface a_2<T> : dagger.internal.Provider<T>
