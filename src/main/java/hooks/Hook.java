package hooks;

/** One hook, as returned in the arrays a HookFactory builds. */
public interface Hook {
}
