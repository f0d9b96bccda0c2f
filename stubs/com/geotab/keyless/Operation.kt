// Stand-in for the Geotab keyless SDK's Operation.
package com.geotab.keyless

enum class Operation {
  LOCK,
  UNLOCK,
  ENABLE_IGNITION,
  DISABLE_IGNITION,
}
