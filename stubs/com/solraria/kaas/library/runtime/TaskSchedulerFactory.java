// Stand-in for the vehicle-key SDK's TaskSchedulerFactory.
package com.solraria.kaas.library.runtime;

import dagger.internal.Factory;

public final class TaskSchedulerFactory {
    public static Factory<TaskScheduler> create() {
        return TaskScheduler::new;
    }
}
