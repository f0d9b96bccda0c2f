// Stand-in for the Geotab keyless SDK's AndroidLogger, handing its lines on to android.util.Log.
package com.geotab.keyless

import android.util.Log

class AndroidLogger {
  fun log(message: String) {
    Log.d("Keyless", message)
  }
}
