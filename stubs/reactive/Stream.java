/* Stand-in for the reactive library's stream: hands on to RxJava 3's Observable. */
package reactive;

import disposables.Subscription;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public class Stream<T> {
    private final Observable<T> observable;

    private Stream(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> Stream<T> create(StreamSource<T> source) {
        return new Stream<>(Observable.create(emitter -> source.subscribe(new Emitter<>(emitter))));
    }

    public Stream<T> subscribeOn(Scheduler scheduler) {
        return new Stream<>(observable.subscribeOn(scheduler));
    }

    public Stream<T> observeOn(Scheduler scheduler) {
        return new Stream<>(observable.observeOn(scheduler));
    }

    public void subscribe(StreamObserver<T> observer) {
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(new Subscription());
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
