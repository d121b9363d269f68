package navigation

/** A navigation registration handed to a handlers.NavCommandHandler: FragmentScreen, SupportFragmentScreen or NavGraphScreen. */
interface NavCommand
