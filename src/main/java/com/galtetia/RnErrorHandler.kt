/*
 * Turns failures from the vehicle-key SDK into ContinentalError values and hands them to React
 * Native, either by rejecting a Promise or by invoking a Callback. Each value carries a short
 * code, a message that starts with the caller's prefix in brackets, the original throwable as
 * cause and, for BLE scan errors only, an extra info map. Thrown exceptions go through getError,
 * which looks up the runtime class in errorMap and falls back to unsupported-error when nothing
 * matches. OpenSessionResult and CommandResult values use their own maps, but all paths share the
 * same fallback and the same reject helper.
 */
package com.galtetia

import com.solraria.kaas.core.repository.exception.ApiException
import com.solraria.kaas.core.repository.exception.ApiUnauthorizedException
import com.solraria.kaas.core.repository.exception.NetworkConnectionException
import com.solraria.kaas.library.exception.NoSelectedVirtualKeyException
import com.solraria.kaas.library.exception.NotInitializedException
import com.solraria.kaas.library.exception.SessionClosedException
import com.solraria.kaas.library.exception.VirtualKeyException
import com.solraria.kaas.library.exception.ble.KaaSBleAuthenticationException
import com.solraria.kaas.library.exception.ble.KaaSBleConnectionTimeoutException
import com.solraria.kaas.library.exception.ble.KaaSBleDisconnectedException
import com.solraria.kaas.library.exception.ble.KaaSBleException
import com.solraria.kaas.library.exception.ble.KaaSBleNotConnectedException
import com.solraria.kaas.library.exception.ble.KaaSBleScanDeviceNotFoundException
import com.solraria.kaas.library.external.CommandResult
import com.solraria.kaas.library.external.OpenSessionResult
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.galtetia.exceptions.AlreadyObservedException
import com.galtetia.extensions.toWriteableMap
import com.galtetia.models.ContinentalError
import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException
import kotlin.reflect.KClass

/**
 * Utility class to convert kotlin errors to a JS-compatible way and reject the promise.
 */
object RnErrorHandler {

	/**
	 * Lookup is by exact runtime class, because getError uses error::class as the key and map
	 * lookup compares by equality, not inheritance. So a subclass that is not listed gets
	 * unsupported-error even when its parent is listed. For example, a NumberFormatException,
	 * which extends IllegalArgumentException, does not get invalid-argument. Two of the lambdas
	 * cast the error to the key's type, which only holds because they are reached through that
	 * exact key.
	 */
	private val errorMap: Map<KClass<out Throwable>, (String, Throwable) -> ContinentalError> = mapOf(
		NotInitializedException::class to { prefix: String, error: Throwable -> ContinentalError("not-initialized", "[$prefix] The SDK was not initialized before calling this function.", error) },
		IllegalArgumentException::class to { prefix: String, error: Throwable -> ContinentalError("invalid-argument", "[$prefix] An invalid argument was provided to this function: ${error.message}", error) },
		SessionClosedException::class to { prefix: String, error: Throwable -> ContinentalError("session-not-open", "[$prefix] The SDK does not have an open session, call openSession before executing this function.", error) },
		NetworkConnectionException::class to { prefix: String, error: Throwable -> ContinentalError("network-error", "[$prefix] Unable to connect to the network", error) },
		ApiUnauthorizedException::class to { prefix: String, error: Throwable -> ContinentalError("http-unauthorized", "[$prefix] The request received a 401 Unauthorized as response.", error) },
		ApiException::class to { prefix: String, error: Throwable -> ContinentalError("http-client-error", "[$prefix] The request received an error-response between 400 and 599: ${error.message}", error) },
		HttpException::class to { prefix: String, error: Throwable -> ContinentalError("http-backend-error", "[$prefix] An error happened during the request: ${error.message}", error) },
		SecurityException::class to { prefix: String, error: Throwable -> ContinentalError("key-invalid-signature", "[$prefix] The signature of the virtual key was invalid.", error) },
		VirtualKeyException::class to { prefix: String, error: Throwable -> getVirtualKeyException(prefix, error as VirtualKeyException)},
		NoSelectedVirtualKeyException::class to { prefix: String, error: Throwable -> ContinentalError("key-not-selected", "[$prefix] There was no key selected, call selectKey first.", error) },
		BleScanException::class to { prefix: String, error: Throwable -> ContinentalError("ble-scan-error", "[$prefix] There was an issue during scanning.", error, (error as BleScanException).toWriteableMap()) },
		KaaSBleDisconnectedException::class to { prefix: String, error: Throwable -> ContinentalError("ble-disconnected", "[$prefix] The SDK was disconnected from the ble device.", error) },
		KaaSBleAuthenticationException::class to { prefix: String, error: Throwable -> ContinentalError("ble-authentication-failed", "[$prefix] The authentication with the ble device failed.", error) },
		KaaSBleScanDeviceNotFoundException::class to { prefix: String, error: Throwable -> ContinentalError("ble-device-not-found", "[$prefix] The ble device was not found.", error) },
		KaaSBleConnectionTimeoutException::class to { prefix: String, error: Throwable -> ContinentalError("ble-timeout", "[$prefix] The SDK could not establish a connection within the timeout window.", error) },
		KaaSBleException::class to { prefix: String, error: Throwable -> ContinentalError("ble-error", "[$prefix] An issue happened during the ble communication.", error) },
		KaaSBleNotConnectedException::class to { prefix: String, error: Throwable -> ContinentalError("ble-not-connected", "[$prefix] The SDK is not connected to a device.", error) },
		AlreadyObservedException::class to { prefix: String, error: Throwable -> ContinentalError("already-observed", "[$prefix] ${error.message}", error) },
		CompositeException::class to { prefix: String, error: Throwable -> // A wrapped VirtualKeyException in second position is mapped on its own.
			val ex = error as CompositeException

			// Only the second wrapped exception, if there is one, is checked, and only by exact class. If it
			// matches, it goes back through getError, so getVirtualKeyException refines it. Any
			// other composite is reported as unsupported-error with the composite as the cause.
			if (ex.exceptions.getOrNull(1)?.javaClass == VirtualKeyException::class.java) getError(prefix, ex.exceptions[1]) else generateUnsupportedError(prefix, error)
		},
	)

	/**
	 * In case a virtual key exception is thrown, this function further distinguishes between the possible root causes.
 	 */
	private fun getVirtualKeyException(prefix: String, error: VirtualKeyException): ContinentalError
	{
		// A null message becomes empty, so none of the phrase checks match and the key error
		// becomes unsupported-error.
		val msg = error.message ?: ""
		// The phrases are checked in order and are case-sensitive, so a message containing both
		// "not exists" and "no longer exists" gets key-not-exists. A message with the same wording
		// in different capitals matches none of them.
		return if (msg.contains("not exists"))
			ContinentalError("key-not-exists", "[$prefix] The selected key does not exist.", error)
		else if (msg.contains("missing bluetoothName and SharedDeviceId"))
			// The whole phrase must appear as written. A message that names only one of the two
			// missing fields does not match and falls through to the next check.
			ContinentalError("key-incomplete", "[$prefix] The selected key is incomplete, bluetoothName or deviceId is missing.", error)
		else if (msg.contains("no longer exists"))
			ContinentalError("key-not-available", "[$prefix] The selected key is no longer available.", error)
		else
			generateUnsupportedError(prefix, error)
	}

	/**
	 * Generates an error that will describe thrown errors which are not mapped.
	 */
	private fun generateUnsupportedError(prefix: String, error: Throwable): ContinentalError
	{
		// The message comes from a string template, so a throwable with a null message gives text
		// ending in "null". For example, prefix "selectKey" produces "[selectKey] An unexpected
		// error occurred: null".
		return ContinentalError("unsupported-error", "[$prefix] An unexpected error occurred: ${error.message}", error)
	}

	/**
	 * Returns the error based on the error passed into this function by the SDK
	 */
	fun getError(prefix: String, error: Throwable): ContinentalError
	{
		// The CompositeException entry may call back into this method with its second inner
		// exception. That inner exception is itself checked by exact class, so this recursion goes
		// at most one level deep.
		val errorFunction = errorMap[error::class]

		if (errorFunction != null)
			return errorFunction(prefix, error)

		return generateUnsupportedError(prefix, error)
	}

	/**
	 * Only four session results have an entry here. Any other OpenSessionResult value is reported
	 * as unsupported-error by getSessionResultError, with the thrown error's own message in the
	 * text.
	 */
	private val openSessionErrorMap: Map<OpenSessionResult, (String, Throwable) -> ContinentalError> = mapOf(
		OpenSessionResult.UNSUPPORTED_TOKEN_VERSION to { prefix: String, error: Throwable -> ContinentalError("session-unsupported-token", "[$prefix] Unsupported session response token version. Check that you are using latest SDK version.", error) },
		OpenSessionResult.INVALID_SESSION_RESPONSE_TOKEN to { prefix: String, error: Throwable -> ContinentalError("session-invalid-token", "[$prefix] Invalid session response token.", error) },
		OpenSessionResult.INVALID_SIGNATURE to { prefix: String, error: Throwable -> ContinentalError("session-invalid-signature", "[$prefix] The signature of the session response token was invalid.", error) },
		OpenSessionResult.ACCESS_DENIED to { prefix: String, error: Throwable -> ContinentalError("session-access-denied", "[$prefix] Access was denied, check API access.", error) },
	)

	/**
	 * The code and message are chosen from sessionResult alone. The throwable is only attached as
	 * the cause, except in the fallback, where its message is also used.
	 */
	private fun getSessionResultError(prefix: String, sessionResult: OpenSessionResult, error: Throwable): ContinentalError
	{
		val errorFunction = openSessionErrorMap[sessionResult]

		if (errorFunction != null)
			return errorFunction(prefix, error)

		return generateUnsupportedError(prefix, error)
	}

	/**
	 * Eight command results are mapped. Any result not listed, such as a success value if the enum
	 * has one, falls back to unsupported-error in getCommandResultError.
	 */
	private val commandResultErrorMap: Map<CommandResult, (String, Throwable) -> ContinentalError> = mapOf(
		CommandResult.START_TIME_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-start-time-error", "[$prefix] The command could not be executed because the start time of the virtual key has not yet been reached.", error) },
		CommandResult.END_TIME_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-end-time-error", "[$prefix] The command could not be executed because the end time of the virtual has been reached.", error) },
		CommandResult.NOT_AUTHORIZED_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-not-allowed", "[$prefix] The command could not be executed because it was not allowed in the configuration for the virtual key.", error) },
		CommandResult.NOT_SUPPORTED_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-not-supported", "[$prefix] The command could not be executed because this action is not supported on this vehicle.", error) },
		CommandResult.VK_REVOKED_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-virtual-key-revoked", "[$prefix] The command could not be executed because the virtual key has been revoked.", error) },
		CommandResult.VK_NOT_VALID_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-virtual-key-invalid", "[$prefix] The command could not be executed because the virtual key was invalid.", error) },
		CommandResult.INTERNAL_ERROR to { prefix: String, error: Throwable -> ContinentalError("command-internal-error", "[$prefix] The command could not be executed due to an internal error.", error) },
		CommandResult.ERROR_UNKNOWN to { prefix: String, error: Throwable -> ContinentalError("command-unknown-error", "[$prefix] The command could not be executed due to an unknown error.", error) },
	)

	/**
	 * Works the same way as getSessionResultError: the result enum picks the entry, and the
	 * throwable becomes the cause.
	 */
	private fun getCommandResultError(prefix: String, commandResult: CommandResult, error: Throwable): ContinentalError
	{
		val errorFunction = commandResultErrorMap[commandResult]

		if (errorFunction != null)
			return errorFunction(prefix, error)

		return generateUnsupportedError(prefix, error)
	}


	/**
	 * Simple helper function that handles the actual rejection call of the promise itself.
	 */
	private fun reject(continentalError: ContinentalError, promise: Promise)
	{
		// With no info, the three-argument reject is used. Otherwise the four-argument overload
		// passes info as the rejection's user info map, so JS only sees extra fields for errors
		// that supply them; among the entries here, that is BleScanException.
		if (continentalError.info == null)
			promise.reject(continentalError.code, continentalError.message, continentalError.error)
		else
			promise.reject(continentalError.code, continentalError.message, continentalError.error, continentalError.info)
	}

	/**
	 * Handles exceptions thrown by the SDK. The internal error will be mapped into a JS compatible format and handed over to promise.reject().
	 */
	fun handleError(prefix: String, error: Throwable, promise: Promise) {
		// The raw throwable is logged before it is mapped, so the log keeps the original exception
		// even when JS only receives unsupported-error. Only this Promise path logs; the Callback,
		// session and command handlers do not.
		LogInstrumentation.e("HandleError", "error", error)
		reject(getError(prefix, error), promise)
	}

	/**
	 * Handles exceptions thrown by the SDK. The internal error will be mapped into a JS compatible format and handed over as the callback parameter.
	 */
	fun handleError(prefix: String, error: Throwable, callback: Callback) {

		// Unlike the Promise path, the throwable itself never reaches JS here. The callback gets
		// only the code and message, plus info when it is present.
		val continentalError = getError(prefix, error)

		if (continentalError.info == null)
			// The number of callback arguments depends on whether info is present: two without it
			// and three with it. JS handlers must therefore treat the third argument as optional.
			callback.invoke(continentalError.code, continentalError.message)
		else
			callback.invoke(continentalError.code, continentalError.message, continentalError.info)

	}

	/**
	 * In case the SDK can not open a session with the information provided, it will return a session result.
	 */
	fun handleSessionResult(prefix: String, sessionResult: OpenSessionResult, error: Throwable, promise: Promise) {
		// Reports through the session result map only, so errorMap is never consulted even if the
		// throwable has a mapped class. It also does not log.
		val continentalError = getSessionResultError(prefix, sessionResult, error)

		reject(continentalError, promise)
	}

	/**
	 * In case the SDK can not execute a command, it will return a command result.
	 */
	fun handleCommandResult(prefix: String, commandResult: CommandResult, error: Throwable, promise: Promise) {
		// Reports through the command result map only. As with session results, the thrown error's
		// class has no effect on the code sent to JS.
		val continentalError = getCommandResultError(prefix, commandResult, error)

		reject(continentalError, promise)
	}
}
