package app.callbacks;

import registry.ModuleRegistry;
import stats.RendererStats;

/** Listener callback selected by a kind tag; the event arguments are not kept. */
public final class TaggedScopeConsumer implements ModuleRegistry.Callback {
  public final int kind;

  public TaggedScopeConsumer(int kind, CallbackTarget.EventInfo factory, RendererStats fuzzedDataProvider) {
    this.kind = kind;
  }

  @Override
  public final void invoke(final Object obj) {
    // Every kind does the same thing: obj must be a CallbackTarget, or the cast throws.
    switch (kind) {
      case 0 -> ((CallbackTarget)obj).getClass();
      default -> ((CallbackTarget)obj).getClass();
    }
  }
}
