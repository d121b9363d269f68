package inject

/**
 * The provider type the app's generated-style components and factories are written against: the
 * app's provider type [rc.a_2] under its readable name (a Dagger provider, hence also a
 * javax/jakarta `Provider`), so the components' own provider classes can be handed to Dagger's
 * helpers (DoubleCheck and the like) and to the constructors that take an `rc.a_2` as they are.
 */
interface Provider<T> : rc.a_2<T>
