/*
 * Declares two file-private constants, so names repeated elsewhere in the package do not clash.
 */
package com.misaza.app.ui.live.fragment

private const val ARG_ROOM_ID = "room-id"
private const val ARG_DRIVER_ID = "driver-id"
