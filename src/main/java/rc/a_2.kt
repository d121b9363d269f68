package rc

/**
 * The provider type the app's generated-style components, factories and modules pass around
 * (`provider.get()`). It is the app's injection Provider, so a value of this type can be handed to
 * anything that takes an inject/Dagger/javax Provider.
 */
interface a_2<T> : inject.Provider<T>
