package com.telbevo.pubnxtapp

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's Widevine DRM as the host plays it: the JVM has no DRM module, so this device's unique id is a fixed one. */
@Implements(MediaDrm::class)
class DeviceDrmShadow {
    @Implementation
    fun getPropertyByteArray(propertyName: String): ByteArray = "host-device-$propertyName".toByteArray()
}
