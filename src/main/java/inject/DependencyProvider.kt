package inject

/**
 * A provider slot of the merged switch factories: each slot yields one dependency on every get().
 */
interface DependencyProvider<T> : dagger.internal.Provider<T>
