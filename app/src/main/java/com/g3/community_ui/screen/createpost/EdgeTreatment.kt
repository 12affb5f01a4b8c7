/*
 * Draws a Material triangle edge whose tip sits offset units past the edge center; inside chooses
 * an inward notch or an outward point.
 */
package com.g3.community_ui.screen.createpost

import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

class EdgeTreatment(
    size: Float,
    inside: Boolean,
    private val offset: Int
) : TriangleEdgeTreatment(size, inside) {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // Example: a center of 40 with an offset of 12 puts the triangle at 52.
        super.getEdgePath(
            length,
            center + offset,
            interpolation,
            shapePath
        )
    }
}
