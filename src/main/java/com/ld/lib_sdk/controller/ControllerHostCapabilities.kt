/*
 * Derives a host's controller capability flags from the interfaces it implements; an input host
 * also counts as an event host.
 */
package com.ld.lib_sdk.controller

internal fun resolveControllerCapabilities(host: ControllerCapability): ControllerCapabilities {
    val inputHost = host as? UsesDeviceInput
    return ControllerCapabilities(
        hasMediaHost = host is UsesDeviceMedia,
        hasInputHost = inputHost != null,
        hasEventHost = host is UsesDeviceEvents || inputHost != null,
        hasRotationHost = host is DeviceRotationHost,
        hasGroupHost = host is UsesDeviceGroup,
    )
}
