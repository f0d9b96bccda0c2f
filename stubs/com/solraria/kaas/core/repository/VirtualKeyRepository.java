// Stand-in for the vehicle-key SDK's VirtualKeyRepository.
package com.solraria.kaas.core.repository;

import com.solraria.kaas.library.exception.VirtualKeyException;
import com.solraria.kaas.library.external.CreateVirtualKeyRequest;
import com.solraria.kaas.library.external.UpdateVirtualKeyRequest;
import com.solraria.kaas.library.external.VirtualKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;

public final class VirtualKeyRepository {
    private final Map<String, VirtualKey> keys = new LinkedHashMap<>();
    private long lastSerialNumber;

    public synchronized VirtualKey create(CreateVirtualKeyRequest request) {
        requireValidity(request.getValidityStartDate(), request.getValidityEndDate());
        String id = request.getId() != null ? request.getId() : UUID.randomUUID().toString();
        return store(new VirtualKey(id, request.getVehicleId(), "VK_" + request.getVehicleId(), 1, ++lastSerialNumber,
                request.getValidityStartDate(), request.getValidityEndDate(), request.getActionsAllowedMask(),
                (int) request.getActionsAllowedAmount()));
    }

    public synchronized VirtualKey update(UpdateVirtualKeyRequest request) {
        VirtualKey key = get(request.getId());
        requireValidity(request.getValidityStartDate(), request.getValidityEndDate());
        return store(new VirtualKey(key.getId(), key.getVehicleId(), key.getBluetoothName(),
                request.getVirtualKeyVersion(), key.getSerialNumber(), request.getValidityStartDate(),
                request.getValidityEndDate(), request.getActionsAllowedMask(), (int) request.getActionsAllowedAmount()));
    }

    public synchronized VirtualKey get(String id) {
        VirtualKey key = keys.get(id);
        if (key == null) {
            throw new VirtualKeyException("Virtual key " + id + " not exists.");
        }
        return key;
    }

    public synchronized boolean remove(String id) {
        return keys.remove(id) != null;
    }

    public synchronized List<VirtualKey> all() {
        return new ArrayList<>(keys.values());
    }

    private VirtualKey store(VirtualKey key) {
        keys.put(key.getId(), key);
        return key;
    }

    private static void requireValidity(DateTime start, DateTime end) {
        if (!end.isAfter(start)) {
            throw new IllegalArgumentException("The validity end " + end + " is not after its start " + start + ".");
        }
    }
}
