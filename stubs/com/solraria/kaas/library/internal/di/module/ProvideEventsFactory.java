// Stand-in for the vehicle-key SDK's ProvideEventsFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideEventsFactory {
    public static Factory<EventDispatcher> create(LibraryModule module, Provider<TaskScheduler> scheduler) {
        return EventDispatcher::new;
    }
}
