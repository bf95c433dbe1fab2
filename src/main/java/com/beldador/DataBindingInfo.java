/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.beldador;

public class DataBindingInfo {
}
