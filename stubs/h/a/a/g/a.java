// Stand-in for RxHttp's observer base class (not served): a DisposableObserver whose onNext hands
// the value to d(value); onError and onComplete stay for the subclass.
package h.a.a.g;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class a<T> extends DisposableObserver<T> {

    public abstract void d(T value);

    @Override
    public void onNext(T value) {
        d(value);
    }
}
