// Stand-in for the vehicle-key SDK's StateLock.
package com.solraria.kaas.library.runtime;

public final class StateLock {
}
