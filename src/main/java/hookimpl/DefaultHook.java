package hookimpl;

import hooks.Hook;

/** The default hook: holds no state, so every instance behaves the same. */
public final class DefaultHook implements Hook {
}
