/*
 * Stand-in for the keep-alive service library (com.brinonex, not served): keep-alive push message listener (named in AccountApiImpl.startKeepAlive only).
 */
package com.brinonex.net.service.event;

public interface PushMsgEventListener {
}
