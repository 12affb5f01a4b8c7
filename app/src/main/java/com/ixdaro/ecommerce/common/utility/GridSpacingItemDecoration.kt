package com.ixdaro.ecommerce.common.utility

/** Equal [spacing] between the cells of a grid of [spanCount] columns (see GridCustomSpacingItemDecoration). */
class GridSpacingItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    GridCustomSpacingItemDecoration(spanCount, spacing, spacing, includeEdge)
