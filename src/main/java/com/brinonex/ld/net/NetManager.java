/*
 * Declares an empty final class with no fields or methods.
 */
package com.brinonex.ld.net;

public final class NetManager {
}
