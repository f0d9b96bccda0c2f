// Stand-in for the vehicle-key SDK's EventDispatcher.
package com.solraria.kaas.library.runtime;

public final class EventDispatcher {
}
