package locality

/**
 * The locality suggestions' mapper the suggestions use case is given; the use case maps each
 * suggestion itself, so it has no members.
 */
class LocalityMapper
