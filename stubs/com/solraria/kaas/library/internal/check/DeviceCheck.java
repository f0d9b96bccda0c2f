// Stand-in for the vehicle-key SDK's DeviceCheck.
package com.solraria.kaas.library.internal.check;

public final class DeviceCheck {
}
