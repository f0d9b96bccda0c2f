// Stand-in for the vehicle-key SDK's RtcSyncRepository.
package com.solraria.kaas.core.repository;

public final class RtcSyncRepository {
}
