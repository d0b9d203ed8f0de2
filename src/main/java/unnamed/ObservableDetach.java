package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.EmptyComponent;

public final class ObservableDetach<T> extends AbstractObservableWithUpstream<T, T> {

    public ObservableDetach(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ObservableDetach.DetachObserver<>(observer));
    }

    /**
     * Serves as both the upstream observer and the downstream's Disposable. Each terminal path and
     * dispose set downstream and upstream to EmptyComponent before forwarding, so later calls
     * reach the empty objects instead.
     */
    public static final class DetachObserver<T> implements Observer<T>, Disposable {
        public Observer<? super T> downstream;

        public Disposable upstream;

        public DetachObserver(Observer<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // DisposableHelper.validate rejects a second onSubscribe and disposes the newer
            // disposable, so only the first upstream is kept and forwarded.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Copies the real observer into a local before the fields are replaced, so the error
            // still reaches it after this object has let go of it.
            Observer<? super T> observer = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            observer.onError(t);
        }

        @Override
        public void onComplete() {
            Observer<? super T> observer = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            observer.onComplete();
        }

        @Override
        public void dispose() {
            // Takes the upstream into a local first, so the real subscription is disposed even
            // though the field now holds the empty component.
            Disposable s = upstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            s.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Delegates to whatever upstream currently holds, which after a terminal event or
            // dispose is EmptyComponent.INSTANCE.
            return upstream.isDisposed();
        }
    }
}
