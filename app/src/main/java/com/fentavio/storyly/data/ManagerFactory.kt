/*
 * Lambda that builds a new EventManager each time it is called.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.data.managers.EventManager

private val ManagerFactory = {
    EventManager()
}
