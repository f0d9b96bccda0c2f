// Stand-in for the vehicle-key SDK's EcuMessageRepository.
package com.solraria.kaas.core.repository;

public final class EcuMessageRepository {
}
