/*
 * Declares a file-private key that names the URL argument in a fragment bundle.
 */
package com.misaza.app.home

private const val ARG_URL = "arg-url"
