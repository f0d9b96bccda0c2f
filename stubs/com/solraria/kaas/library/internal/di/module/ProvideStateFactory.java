// Stand-in for the vehicle-key SDK's ProvideStateFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.library.runtime.StateLock;
import com.solraria.kaas.library.runtime.StateMachine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideStateFactory {
    public static Factory<StateMachine> create(LibraryModule module, Provider<StateLock> lock) {
        return StateMachine::new;
    }
}
