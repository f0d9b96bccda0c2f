/*
 * Adds Float and Long putters to WritableMap that forward to its double and int putters.
 */
package com.galtetia.extensions

import com.facebook.react.bridge.WritableMap

fun WritableMap.putFloat(key: String, value: Float) {
    putDouble(key, value.toDouble())
}

fun WritableMap.putLong(key: String, value: Long) {
    putInt(key, value.toInt())
}
