// Stand-in for the vehicle-key SDK's RepositoryFactory.
package com.solraria.kaas.core.repository;

public final class RepositoryFactory {
    public static final class Config {
    }
}
