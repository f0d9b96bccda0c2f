// Stand-in for the Expo modules core's AppContext, which the host gives each module.
package expo.modules.kotlin

import android.content.Context

class AppContext(val reactContext: Context?)
