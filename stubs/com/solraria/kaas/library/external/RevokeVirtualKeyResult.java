// Stand-in for the vehicle-key SDK's RevokeVirtualKeyResult.
package com.solraria.kaas.library.external;

public enum RevokeVirtualKeyResult {
    OK,
    NOT_FOUND
}
