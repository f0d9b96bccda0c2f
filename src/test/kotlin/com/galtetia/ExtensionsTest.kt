/*
 * Tests the helpers that convert between bridge maps and arrays and SDK types, in both directions.
 * The inputs are bridge objects built in plain Java, so the shadowed Arguments supplies any maps
 * the helpers create. The tests cover parsing data-item names and key fields, defaults for missing
 * connect options, and writing vehicle data and scan errors back into maps.
 */
package com.galtetia

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.galtetia.extensions.toConnectInput
import com.galtetia.extensions.toIsoString
import com.galtetia.extensions.toKeyRequest
import com.galtetia.extensions.toKeyUpdate
import com.galtetia.extensions.toVehicleData
import com.galtetia.extensions.toWritableMap
import com.galtetia.extensions.toWriteableMap
import com.galtetia.models.ConnectInput
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.solraria.kaas.library.external.DataItem
import com.solraria.kaas.library.external.VehicleDataResponse
import com.solraria.kaas.library.external.VehicleDataResponse.BaseItem
import com.solraria.kaas.library.external.VehicleDataResponse.MeasureUnit
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class ExtensionsTest {
  @Test
  fun dataKeysKeepTheirOrderSkipNonStringsAndMustBeKnown() {
    // Order and duplicates are kept, and the non-string 3 is skipped without error.
    assertEquals(
      listOf(DataItem.ODOMETER, DataItem.GPS_LOCATION, DataItem.ODOMETER),
      JavaOnlyArray.of("odometer", 3, "gps-location", "odometer").toVehicleData(),
    )
    // An unrecognised name throws rather than being skipped.
    assertThrows(IllegalArgumentException::class.java) { JavaOnlyArray.of("speed").toVehicleData() }
  }

  @Test
  fun keyRequestsNeedBothDatesAndTheMask() {
    val full = JavaOnlyMap.of(
      "id", "k1", "virtualKeyVersion", 2, "validityStartDate", "2030-01-01T00:00:00.000+01:00",
      "validityEndDate", "2030-01-02T00:00:00.000+01:00", "actionsAllowedAmount", 3, "actionsAllowedMask", "1",
      "userAuthenticationEnabled", true,
    )
    // Without a vehicleId in the map, the request still builds, with an empty vehicleId.
    assertEquals("", full.toKeyRequest().vehicleId)
    assertEquals(2, full.toKeyUpdate().virtualKeyVersion)
    for (field in listOf("validityStartDate", "validityEndDate", "actionsAllowedMask")) {
      // Each pass nulls one field on a deep copy, so exactly one required field is missing each
      // time.
      val partial = JavaOnlyMap.deepClone(full).apply { putNull(field) }
      assertThrows(IllegalArgumentException::class.java) { partial.toKeyRequest() }
      assertThrows(IllegalArgumentException::class.java) { partial.toKeyUpdate() }
    }
  }

  @Test
  fun connectInputFallsBackToItsDefaults() {
    // An empty map gives a 30 s timeout with time sync on.
    assertEquals(ConnectInput(30, false), JavaOnlyMap().toConnectInput())
    assertEquals(ConnectInput(5, true), JavaOnlyMap.of("timeoutSeconds", 5, "disableTimeSync", true).toConnectInput())
  }

  @Test
  fun vehicleDataLeavesAbsentItemsOutAndReadsOnlyIgnitionAsABoolean() {
    val response = VehicleDataResponse(
      mapOf(
        DataItem.IGNITION_STATE to BaseItem(2, null, 1, null),
        DataItem.ENGINE_SPEED to BaseItem(1, Date(0), 0, MeasureUnit.RPM),
        DataItem.GPS_LOCATION to VehicleDataResponse.GpsLocation(null, null, 11.5f),
      ),
    ).toWritableMap()
    // Only items present in the response appear, each under its camelCase name.
    assertEquals(setOf("ignitionStatus", "engineSpeed", "gpsLocation"), response.toHashMap().keys)
    // Ignition is the one item whose value is written as a boolean, alongside its error flag.
    assertEquals(mapOf("value" to false, "error" to true), response.getMap("ignitionStatus")!!.toHashMap())
    assertEquals(
      mapOf("value" to 1.0, "time" to Date(0).toIsoString(), "error" to false, "unit" to MeasureUnit.RPM.ordinal.toDouble()),
      response.getMap("engineSpeed")!!.toHashMap(),
    )
    // A null latitude is written as 0.0.
    assertEquals(0.0, response.getMap("gpsLocation")!!.getDouble("latitude"), 0.0)
  }

  @Test
  fun scanErrorsCarryTheirReasonAndAnyRetryDate() {
    val now = BleScanException(BleScanException.BLUETOOTH_DISABLED).toWriteableMap().toHashMap()
    // Without a retry date the map holds only the reason.
    assertEquals(mapOf("reason" to BleScanException.BLUETOOTH_DISABLED.toDouble()), now)
    val later = BleScanException(BleScanException.UNDOCUMENTED_SCAN_THROTTLE, Date(0)).toWriteableMap()
    assertEquals(Date(0).toIsoString(), later.getString("retrySuggestion"))
  }
}
