// Stand-in for the vehicle-key SDK's EcuCommandSender.
package com.solraria.kaas.library.internal.ecu;

import com.solraria.kaas.core.repository.EcuCommandRepository;

public final class EcuCommandSender {
    public EcuCommandSender(EcuCommandRepository repository) {
    }
}
