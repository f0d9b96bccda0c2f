// Stand-in for the vehicle-key SDK's LibraryComponent.
package com.solraria.kaas.library.internal.di.component;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.library.KAAS;

public interface LibraryComponent {
    RestApi restApi();

    KaasBleClient bleClient();

    boolean isEnabled();

    void inject(KAAS target);
}
