// Stand-in for RxLife (not served): RxLife.toMain(owner) converts an Observable into one bound to
// the lifecycle of an activity or fragment; it delivers on the main thread and stops at ON_DESTROY
// (see ObservableLife).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
