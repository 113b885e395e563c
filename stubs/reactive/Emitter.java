/* Stand-in for the reactive library's emitter: hands on to RxJava 3's ObservableEmitter. */
package reactive;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class Emitter<T> {
    private final ObservableEmitter<T> emitter;

    Emitter(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onNext(T value) {
        emitter.onNext(value);
    }
}
