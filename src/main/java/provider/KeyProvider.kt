package provider

/** A provider of a key (the biometric keys in the Android keystore): a plain injection provider. */
typealias KeyProvider<T> = javax.inject.Provider<T>
