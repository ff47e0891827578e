/*
 * Declares an empty class with no fields or methods.
 */
package com.bradano.boxable;

public class Test {
}
