/*
 * Runs the Expo module under Robolectric and prints each result. The module gets an app context,
 * and its definition is called by function name. Between steps it reads the isConnected property,
 * so the prints show the connection state changing. The blank-id connect, the execute on an
 * unconnected device and the second disconnect are expected to reject; the other calls resolve.
 */
package expo.modules.geotab.example

import expo.modules.geotab.ExpoGeotabModule
import expo.modules.geotab.call
import expo.modules.kotlin.AppContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Does the Expo host's part: gives ExpoGeotab its context, calls its definitions by name and prints the results. */
@RunWith(RobolectricTestRunner::class)
class ExpoGeotabExample {
  @Test
  fun run() {
    // The context needs a real application here; with a null one, calls throw ReactContextLost.
    val module = ExpoGeotabModule().apply { appContext = AppContext(RuntimeEnvironment.getApplication()) }
    val definition = module.definition()
    fun show(name: String, vararg args: Any?) = println("$name${args.toList()}: ${definition.call(name, *args)}")
    fun showConnected() = println("isConnected: ${definition.properties.getValue("isConnected")()}")

    showConnected()
    show("connect", "")
    show("connect", "device-1")
    showConnected()
    show("execute", listOf(0, 1, 3), "device-1")
    show("execute", listOf(2), "device-2")
    show("disconnect")
    show("disconnect")
    showConnected()
  }
}
