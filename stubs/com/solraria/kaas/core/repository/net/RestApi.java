// Stand-in for the vehicle-key SDK's RestApi.
package com.solraria.kaas.core.repository.net;

public final class RestApi {
}
