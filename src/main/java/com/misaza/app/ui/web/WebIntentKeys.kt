/*
 * Intent extra keys that SVIPDetailsActivity uses both to write and to read its launch arguments.
 */
package com.misaza.app.ui.web

const val ARG_WEB_URL = "arg-web-url"

const val ARG_WEB_PID = "arg-web-pid"
