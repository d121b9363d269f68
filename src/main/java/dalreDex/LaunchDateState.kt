package dalreDex

/** The second creation step's launch date under the name its screen uses. */
typealias LaunchDateState = LaunchDateVO
