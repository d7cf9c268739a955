/*
 * Pairs a string key with a value of any type, using data-class equality.
 */
package ir.ixviren.android.model

data class KeyValue<T>(val key:String, val value:T)
