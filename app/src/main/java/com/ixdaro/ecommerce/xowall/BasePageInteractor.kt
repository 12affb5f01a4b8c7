/*
 * Joins the personalized page, anonymous user update and Storyly listener contracts into one
 * interface.
 */
package com.ixdaro.ecommerce.xowall

import com.fentavio.storyly.StorylyListener
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor

interface BasePageInteractor : PersonalizedPageInteractor, UpdateAnonUserInteractor, StorylyListener
