// Stand-in for the vehicle-key SDK's TaskScheduler.
package com.solraria.kaas.library.runtime;

public final class TaskScheduler {
}
