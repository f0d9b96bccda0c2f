// Stand-in for the vehicle-key SDK's LocalStorage.
package com.solraria.kaas.library.data;

public final class LocalStorage {
}
