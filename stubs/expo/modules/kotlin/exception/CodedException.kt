// Stand-in for the Expo modules core's coded exceptions, which reach JS with their code.
package expo.modules.kotlin.exception

/**
 * The code must always be passed here; Expo can derive it from the class name.
 */
open class CodedException(val code: String, message: String?, cause: Throwable?) : Exception(message, cause)

class UnexpectedException(cause: Throwable) : CodedException("ERR_UNEXPECTED", cause.message, cause)

object Exceptions {
  class ReactContextLost : CodedException("ERR_REACT_CONTEXT_LOST", "The React context has been lost.", null)
}
