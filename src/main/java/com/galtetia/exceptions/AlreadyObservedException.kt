/*
 * Signals that a named item already has an active observation, embedding item in the message.
 */
package com.galtetia.exceptions

class AlreadyObservedException(
  val item: String
) : Throwable("The $item is already being observed, please cancel the previous observation before starting a new one.") {
}
