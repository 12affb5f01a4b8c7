package com.ixdaro.ecommerce.v2.product.models

/** The kind of daily tip card. */
enum class MetricType {
    METRIC_INFO,
    METRIC_DEVELOPMENT
}
