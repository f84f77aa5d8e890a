/*
 * Declares the callback that receives text when a dialog's save action runs.
 */
package com.ixrerix.familydoctor.person.listener

interface OnSaveListener {
    fun onSave(msg: String)
}
