// Stand-in for the vehicle-key SDK's InitOperation.
package com.solraria.kaas.library.operation;

public final class InitOperation {
}
