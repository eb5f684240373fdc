/*
 * Holds one device's details as mostly nullable strings; address is the only value a caller must
 * supply.
 */
package com.mw.airlabel.bean

data class DeviceDetailBean(
    var name: String? = null,
    var address: String,
    var shutDownTime: String? = null,
    var power: String? = null,
    var firmwareVersion: String? = null,
    var imgUrl: String? = null,
    var deviceId: String? = null
)
