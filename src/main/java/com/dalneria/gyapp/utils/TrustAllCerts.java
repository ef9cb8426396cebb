/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalneria.gyapp.utils;

public class TrustAllCerts {
}
