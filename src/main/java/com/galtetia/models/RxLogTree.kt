/*
 * Builds a Plop tree configured with VERBOSE level and the given RxLogger.
 */
package com.galtetia.models

import com.solraria.kaas.logging.Plop

class RxLogTree(val rxLogger: RxLogger): Plop.Tree(
  Plop.Level.VERBOSE,
  rxLogger
)
