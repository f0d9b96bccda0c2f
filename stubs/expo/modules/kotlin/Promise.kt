// Stand-in for the Expo modules core's Promise, which the host hands to an async function.
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException

interface Promise {
  /**
   * Only a no-value resolve is declared here, unlike Expo's Promise, which also resolves with a
   * value.
   */
  fun resolve()

  fun reject(exception: CodedException)
}
