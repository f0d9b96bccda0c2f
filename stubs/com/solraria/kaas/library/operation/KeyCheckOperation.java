// Stand-in for the vehicle-key SDK's KeyCheckOperation.
package com.solraria.kaas.library.operation;

public final class KeyCheckOperation {
}
