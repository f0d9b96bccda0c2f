// Stand-in for the vehicle-key SDK's ClientDeviceRepository.
package com.solraria.kaas.core.repository;

public final class ClientDeviceRepository {
}
