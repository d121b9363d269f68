package inject

/**
 * The provider type the app's generated-style components and factories are written against: a
 * Dagger provider ([dagger.internal.Provider], hence also a javax/jakarta `Provider`), so the
 * components' own provider classes can be handed to Dagger's helpers (DoubleCheck and the like)
 * as they are.
 */
interface Provider<T> : dagger.internal.Provider<T>
