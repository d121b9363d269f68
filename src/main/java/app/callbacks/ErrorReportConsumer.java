package app.callbacks;

import java.io.IOException;

import loading.LoadRequest;
import loading.LoadResponse;
import registry.ModuleRegistry;

/** Listener callback for an event with a request, a response, an IOException and a flag. */
public final class ErrorReportConsumer implements ModuleRegistry.Callback {

  /**
   * None of the arguments is kept, the exception included; invoke only checks that obj is a
   * CallbackTarget.
   */
  public ErrorReportConsumer(CallbackTarget.EventInfo factory, LoadRequest request, LoadResponse response, IOException exception, boolean close) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
