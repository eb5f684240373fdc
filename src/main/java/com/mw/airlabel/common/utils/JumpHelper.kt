/*
 * Declares an empty singleton object that has no members.
 */
package com.mw.airlabel.common.utils

object JumpHelper
