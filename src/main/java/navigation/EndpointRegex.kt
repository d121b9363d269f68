package navigation

/** Adds to this screen a deep link whose URI pattern is [pattern] (the form route keys use while they initialise). */
fun screen.Screen.endpointRegex(pattern: String) = registerDeepLink(pattern)
