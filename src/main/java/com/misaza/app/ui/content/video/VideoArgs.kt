/*
 * Declares one string constant that is private to this file.
 */
package com.misaza.app.ui.content.video

private const val ARG_M_ID = "mId"
