/*
 * Defines a file-private car model id key in a file whose JVM class is named CarModelKeys.
 */
@file:JvmName("CarModelKeys")

package com.misaza.app.ui.car.fragment

private const val CAR_MODEL_ID_KEY = "car-model-id"
