// Stand-in for the vehicle-key SDK's SecurityController.
package com.solraria.kaas.core.security;

public final class SecurityController {
}
