/*
 * Builds a KAAS configuration from the application and a Plop logger tree and hands it to the
 * shared KAAS instance for initialisation, while log separately writes one info line tagged
 * allride.
 */
package com.galtetia

import android.app.Application

import com.solraria.kaas.library.KAAS
import com.solraria.kaas.logging.Logger
import com.solraria.kaas.logging.Plop

class ContinentalInit {
  fun initSdk(context: Application, logger: Plop.Tree) {
    val config =
      KAAS.Config(context)
        .allowRunOnSimulator()
        .setLogger(logger)

    KAAS.shared.init(config)
  }

  fun log(logger: Logger) {
    logger.i("allride", "Initialising production continental")
  }
}
