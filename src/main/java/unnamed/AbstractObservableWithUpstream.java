package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base of an operator with one upstream source. RxJava's class of this name is package-private,
 * so operators outside its package extend this one.
 *
 * @param <T> upstream element type
 * @param <U> downstream element type
 */
public abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {

    protected final ObservableSource<T> source;

    public AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }
}
