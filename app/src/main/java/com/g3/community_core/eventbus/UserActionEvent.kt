/*
 * Abstract common supertype of the user action events, such as follow, block and share.
 */
package com.g3.community_core.eventbus

abstract class UserActionEvent
