package com.misaza.app.ui.car

/**
 * 新能源车类型
 */
val newEnergyType: String = "new-energy"
