/*
 * Callback contract for a single button-click event with no arguments.
 */
package com.eldafen.locafm.interfaces

interface ClickPlayer {
    fun buttonClicked()
}
