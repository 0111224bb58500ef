/*
 * Action pairs a string key with a value, and two actions are equal when both key and value are
 * equal, with the hash built from the same pair.
 */
package com.pridevel.artboard.undoRedo

class Action(val key: String, val value: Any) {
    override fun equals(other: Any?): Boolean {
        if (other is Action) {
            other.let {
                return it.key == this.key && it.value == this.value
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
