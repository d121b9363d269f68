package q9

/** Tink's AEAD primitive under the name the app's key and cipher factories read it by. */
typealias a_2 = com.google.crypto.tink.Aead
