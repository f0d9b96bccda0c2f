// Stand-in for the vehicle-key SDK's PushController.
package com.solraria.kaas.library.push;

public final class PushController {
}
