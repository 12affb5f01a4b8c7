/*
 * Lambda that builds a new LoadManager each time it is called.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.data.managers.LoadManager

private val LoaderFactory: () -> LoadManager = {
    LoadManager()
}
