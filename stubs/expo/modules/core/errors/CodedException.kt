// Stand-in for the older Expo modules core's CodedException.
package expo.modules.core.errors

open class CodedException(val code: String, message: String?, cause: Throwable?) : Exception(message, cause)
