// Stand-in for the vehicle-key SDK's EcuMessageSender.
package com.solraria.kaas.library.internal.ecu;

import com.solraria.kaas.core.repository.EcuMessageRepository;

public final class EcuMessageSender {
    public EcuMessageSender(EcuMessageRepository repository) {
    }
}
