// Stand-in for the vehicle-key SDK's SessionCheckOperation.
package com.solraria.kaas.library.operation;

public final class SessionCheckOperation {
}
