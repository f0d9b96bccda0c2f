// Stand-in for the vehicle-key SDK's EcuCommandRepository.
package com.solraria.kaas.core.repository;

public final class EcuCommandRepository {
}
