// Stand-in for RxLife (not served): h_2.c(owner) is the lifecycle scope of an activity or
// fragment; bound Observables deliver on the main thread and stop at ON_DESTROY (see f_2).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public class h_2 {

    private final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }

    public <T> f_2<T> bind(Observable<T> upstream) {
        return new f_2<>(upstream, owner);
    }
}
