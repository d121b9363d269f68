package atomtype

/**
 * Kind of a server-driven atom: the app's own types (AtomTypeImpl) and those of other modules
 * (the messenger's) implement it, so AtomDTO can hold either.
 */
interface AtomType
