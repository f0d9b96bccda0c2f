// Stand-in for the vehicle-key SDK's CertificatePinner.
package com.solraria.kaas.core.repository;

public final class CertificatePinner {
}
