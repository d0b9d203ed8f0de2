package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * 对每个订阅者发出由 Supplier 提供的异常的 Observable。
 *
 * @param <T> 元素类型
 */
public final class ObservableError<T> extends Observable<T> {
    public final Supplier<? extends Throwable> errorSupplier;

    public ObservableError(Supplier<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable error;
        try {
            // The supplier runs once per subscriber, and a null result is turned into a
            // NullPointerException.
            error = ExceptionHelper.nullCheck(errorSupplier.get(), "Supplier returned a null Throwable.");
        } catch (Throwable t) {
            error = t;
            // Fatal errors are rethrown here instead of being delivered to the observer.
            Exceptions.throwIfFatal(error);
        }
        EmptyDisposable.error(error, observer);
    }

}
