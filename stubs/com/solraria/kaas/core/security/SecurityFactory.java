// Stand-in for the vehicle-key SDK's SecurityFactory.
package com.solraria.kaas.core.security;

public final class SecurityFactory {
    public static final class Config {
    }
}
