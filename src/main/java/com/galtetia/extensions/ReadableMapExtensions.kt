/*
 * Reads bridge maps into KAAS key requests and ConnectInput. The getX helpers add default or
 * nullable lookups decided by hasKey. The converters check the required strings, parse the
 * validity dates through DateUtils and pass the values to each request Builder.
 */
package com.galtetia.extensions

import com.solraria.kaas.library.external.CreateVirtualKeyRequest
import com.solraria.kaas.library.external.UpdateVirtualKeyRequest
import com.facebook.react.bridge.ReadableMap
import com.galtetia.models.ConnectInput
import com.galtetia.utils.DateUtils

/**
 * Returns default only when the key is absent; a present key is read by the single-argument member
 * getInt.
 */
fun ReadableMap.getInt(key: String, default: Int): Int =
  if (this.hasKey(key)) this.getInt(key) else default

/**
 * An absent key yields null instead of a default.
 */
fun ReadableMap.getIntOrNull(key: String): Int? =
  if (this.hasKey(key)) this.getInt(key) else null

fun ReadableMap.getBoolean(key: String, default: Boolean): Boolean =
  if (this.hasKey(key)) this.getBoolean(key) else default

fun ReadableMap.getBooleanOrNull(key: String): Boolean? =
  if (this.hasKey(key)) this.getBoolean(key) else null

/**
 * Reads the value through getInt and widens it, so the result always stays within the Int range.
 */
fun ReadableMap.getLong(key: String): Long =
  this.getInt(key).toLong()

/**
 * Builds a create request; any required string that comes back null throws
 * IllegalArgumentException naming that field.
 */
fun ReadableMap.toKeyRequest(): CreateVirtualKeyRequest {
  val keyId = this.getString("id")
  // A null vehicleId becomes an empty string instead of failing.
  val vehicleId = this.getString("vehicleId") ?: ""
  val validityStartDate = this.getString("validityStartDate") ?: throw IllegalArgumentException("validityStartDate is missing.")
  val validityEndDate = this.getString("validityEndDate") ?: throw IllegalArgumentException("validityEndDate is missing.")
  val validityStart = DateUtils.toDateTime(validityStartDate)
  val validityEnd = DateUtils.toDateTime(validityEndDate)
  // A single-argument getInt resolves to the member, not the defaulting helper, so no default
  // applies here.
  val actionsAllowedAmount = this.getInt("actionsAllowedAmount").toLong()
  val actionsAllowedMask = this.getString("actionsAllowedMask") ?: throw IllegalArgumentException("actionsAllowedMask is missing.")
  // canLockOverride is the inverse of userAuthenticationEnabled, so an input of true gives false.
  val canLockOverride = !this.getBoolean("userAuthenticationEnabled")

  return CreateVirtualKeyRequest
      .Builder(
        keyId,
        vehicleId,
        validityStart,
        validityEnd,
        actionsAllowedAmount,
        actionsAllowedMask,
        canLockOverride)
      .build()
}

/**
 * Applies the same checks as toKeyRequest, but carries virtualKeyVersion in place of vehicleId and
 * reads actionsAllowedAmount through the getLong helper.
 */
fun ReadableMap.toKeyUpdate(): UpdateVirtualKeyRequest {
  val keyId = this.getString("id")
  val keyVersion = this.getInt("virtualKeyVersion")
  val validityStartDate = this.getString("validityStartDate") ?: throw IllegalArgumentException("validityStartDate is missing.")
  val validityEndDate = this.getString("validityEndDate") ?: throw IllegalArgumentException("validityEndDate is missing.")
  val validityStart = DateUtils.toDateTime(validityStartDate)
  val validityEnd = DateUtils.toDateTime(validityEndDate)
  val actionsAllowedAmount = this.getLong("actionsAllowedAmount")
  val actionsAllowedMask = this.getString("actionsAllowedMask") ?: throw IllegalArgumentException("actionsAllowedMask is missing.")
  val canLockOverride = !this.getBoolean("userAuthenticationEnabled")

  return UpdateVirtualKeyRequest
      .Builder(
        keyId,
        keyVersion,
        validityStart,
        validityEnd,
        actionsAllowedAmount,
        actionsAllowedMask,
        canLockOverride)
      .build()
}

/**
 * Missing keys fall back to the ConnectInput defaults, so {timeoutSeconds: 30} gives
 * ConnectInput(30, DefaultDisableTimeSync).
 */
fun ReadableMap.toConnectInput(): ConnectInput {
  val timeout =
    this.getInt("timeoutSeconds", ConnectInput.DefaultTimeout)

  val disableTimeSync =
    this.getBoolean("disableTimeSync", ConnectInput.DefaultDisableTimeSync)

  return ConnectInput(timeout, disableTimeSync)
}
