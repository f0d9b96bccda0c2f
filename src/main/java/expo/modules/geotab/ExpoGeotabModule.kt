/*
 * Exposes a keyless manager to JavaScript as the ExpoGeotab module, with an isConnected property
 * and async connect, disconnect and execute functions. Each function forwards to the shared
 * manager and settles its promise from the manager's callback: a null error resolves it, anything
 * else rejects it.
 */
package expo.modules.geotab

import com.geotab.keyless.AndroidLogger
import com.geotab.keyless.Operation
import com.geotab.keyless.manager.KeylessManager
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ExpoGeotabModule : Module() {
    /**
     * Built on first access rather than at module load, so the React context need only exist then;
     * if it is gone, that access throws ReactContextLost.
     */
    private val keylessManager: KeylessManager by lazy {
        val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
        KeylessManager(context, AndroidLogger())
    }

    override fun definition() = ModuleDefinition {
        Name("ExpoGeotab")

        Property("isConnected") {
            // Read from the manager on every access, so the first read also builds the manager.
            keylessManager.isConnected
        }

        AsyncFunction("connect") { deviceId: String, promise: Promise ->
            keylessManager.connect(deviceId) { error ->
                if (error != null) {
                    // A Kotlin CodedException passes through unchanged, the older core
                    // CodedException is rebuilt with its code, message and cause, and any other
                    // error is wrapped in an UnexpectedException.
                    promise.reject(
                        when (error) {
                            is CodedException -> error
                            is expo.modules.core.errors.CodedException ->
                                CodedException(error.code, error.message, error.cause)
                            else -> UnexpectedException(error)
                        }
                    )
                } else {
                    promise.resolve()
                }
            }
        }

        AsyncFunction("disconnect") { promise: Promise ->
            keylessManager.disconnect { error ->
                if (error != null) {
                    promise.reject(
                        when (error) {
                            is CodedException -> error
                            is expo.modules.core.errors.CodedException ->
                                CodedException(error.code, error.message, error.cause)
                            else -> UnexpectedException(error)
                        }
                    )
                } else {
                    promise.resolve()
                }
            }
        }

        // Operations arrive as enum ordinals from JS
        AsyncFunction("execute") { operations: List<Int>, deviceId: String, promise: Promise ->
            keylessManager.execute(operations.map { Operation.entries[it] }.toSet(), deviceId) { error ->
                if (error != null) {
                    // Reached only after every ordinal has been mapped: one outside
                    // Operation.entries throws before the manager runs, and duplicates collapse in
                    // the set, so [0, 0, 2] requests two operations.
                    promise.reject(
                        when (error) {
                            is CodedException -> error
                            is expo.modules.core.errors.CodedException ->
                                CodedException(error.code, error.message, error.cause)
                            else -> UnexpectedException(error)
                        }
                    )
                } else {
                    promise.resolve()
                }
            }
        }
    }
}
