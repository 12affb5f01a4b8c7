// Stand-in for PowerPermission's result (com.qifan.powerpermission.data), which can't be had here.
package com.qifan.powerpermission.data

enum class GrantResult { GRANTED, RATIONAL, PERMANENT_DENIED }

class PermissionResult(val grantResults: Map<String, GrantResult>)

fun PermissionResult.hasAllGranted(): Boolean = grantResults.values.all { it == GrantResult.GRANTED }

fun PermissionResult.hasRational(): Boolean = grantResults.values.any { it == GrantResult.RATIONAL }

fun PermissionResult.hasPermanentDenied(): Boolean = grantResults.values.any { it == GrantResult.PERMANENT_DENIED }
