/*
 * Empty public class; it declares no fields, methods or constructors.
 */
package ir.ixviren.android;

public class DataBindingTriggerClass {
}
