/*
 * Mutable pair of a step and a value, defaulting to 0 and "".
 */
package ir.ixviren.android.model

class SelectedCategory(var step: Int = 0, var value: String = "")
