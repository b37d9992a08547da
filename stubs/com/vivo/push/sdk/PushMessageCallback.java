// Stand-in for vivo push's message callback (com.vivo.push.sdk), not served here: the type of the
// app's receiver class that the client builds by name. Nothing calls its methods yet, so it
// declares none.
package com.vivo.push.sdk;

public interface PushMessageCallback {
}
