/* Stand-in for the reactive library's stream source: emits the stream's values when subscribed. */
package reactive;

public interface StreamSource<T> {
    void subscribe(Emitter<T> emitter);
}
