/*
 * Declares one string constant that is private to this file.
 */
package com.misaza.app.ui.creditscore.fragment

private const val ARG_CONTENT = "arg-content"
