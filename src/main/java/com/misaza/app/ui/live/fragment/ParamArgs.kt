/*
 * Declares two string constants that are private to this file.
 */
package com.misaza.app.ui.live.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
