/*
 * Stand-in for the keep-alive service library (com.brinonex, not served): keep-alive online event listener (named in AccountApiImpl.startKeepAlive only).
 */
package com.brinonex.net.service.event;

public interface OnlineEventListener {
}
