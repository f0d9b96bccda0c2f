// Stand-in for the vehicle-key SDK's SimulatorCheck.
package com.solraria.kaas.library.internal.ecu.simulator;

import android.content.Context;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.library.data.SessionStore;

public final class SimulatorCheck {
    public SimulatorCheck(Context context, RtcSyncRepository rtcSync, SessionStore sessionStore) {
    }
}
