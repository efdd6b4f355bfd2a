// Stand-in for RxHttp (not served): ObservableCall holds the request's Observable until g ties it to
// a lifecycle scope.
package k.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.core.Observable;

public class ObservableCall<T> {

    private final Observable<T> observable;

    ObservableCall(Observable<T> observable) {
        this.observable = observable;
    }

    public f_2<T> g(h_2 scope) {
        return scope.bind(observable);
    }
}
