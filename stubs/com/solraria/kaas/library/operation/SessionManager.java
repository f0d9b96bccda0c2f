// Stand-in for the vehicle-key SDK's SessionManager.
package com.solraria.kaas.library.operation;

public final class SessionManager {
}
