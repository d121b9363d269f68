package stats;

/** Renderer statistics passed with a scope event to app.callbacks.TaggedScopeConsumer. */
public interface RendererStats {
}
