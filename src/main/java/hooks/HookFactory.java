package hooks;

/** Builds the hooks to install: each call returns a fresh array. */
public interface HookFactory {
  Hook[] createHooks();
}
