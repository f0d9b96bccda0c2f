// Stand-in for the vehicle-key SDK's call wrapper.
package com.solraria.kaas.library;

public final class KaasCall<T> {
    private final T reactive;

    KaasCall(T reactive) {
        this.reactive = reactive;
    }

    public T reactivex() {
        return reactive;
    }
}
