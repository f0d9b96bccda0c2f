// Stand-in for the vehicle-key SDK's ConfigOperation.
package com.solraria.kaas.library.operation;

public final class ConfigOperation {
}
