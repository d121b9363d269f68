package loading;

/** The request of a load event, handed to the load listeners in app.callbacks. */
public interface LoadRequest {
}
