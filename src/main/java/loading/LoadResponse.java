package loading;

/** The response of a load event, handed to the load listeners in app.callbacks. */
public interface LoadResponse {
}
