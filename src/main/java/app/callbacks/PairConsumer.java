package app.callbacks;

import loading.LoadRequest;
import loading.LoadResponse;
import registry.ModuleRegistry;

/** Listener callback for an event with a request and a response. */
public final class PairConsumer implements ModuleRegistry.Callback {

  /**
   * request and response are not kept; invoke only checks the target's type.
   */
  public PairConsumer(CallbackTarget.EventInfo factory, LoadRequest request, LoadResponse response) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
