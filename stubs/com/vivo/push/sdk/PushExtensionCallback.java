// Stand-in for vivo push's extension-message callback (com.vivo.push.sdk), not served here: the type
// of the class the client builds by name for extension messages. Nothing calls its methods yet,
// so it declares none.
package com.vivo.push.sdk;

public interface PushExtensionCallback {
}
