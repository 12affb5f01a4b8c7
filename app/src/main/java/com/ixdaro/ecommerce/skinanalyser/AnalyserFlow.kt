package com.ixdaro.ecommerce.skinanalyser

/** How a skin analysis starts: with the instruction page first, or straight at the camera. */
enum class AnalyserFlow {
    TUTORIAL,
    CAMERA
}
