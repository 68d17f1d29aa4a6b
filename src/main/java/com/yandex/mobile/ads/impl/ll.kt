/*
 * Looks up a stored entry, either by its key or by its type, and returns it wrapped in an ml
 * result. The key form first finds the matching fl through fl.b. Both forms return null when the
 * key is absent from localStorage, when no type is found for the key, or when the stored value
 * fails a cast.
 */
package com.yandex.mobile.ads.impl

class ll: nj1 {

    // Reads the stored value for the given type and wraps it in the matching ml variant
    private fun b(localStorage: td0, type: fl): ml? {
        val key = type.b()
        return try {
            when (type.ordinal) {
                0 -> ml.c(localStorage.b(key))
                1 -> {
                    // -1 is the missing marker here, so a stored 7 gives "7" and a stored -1 gives
                    // null.
                    val value = localStorage.b(-1, key).takeIf { it != -1 }
                    ml.d(value?.toString())
                }
                // Any stored value other than -1 counts as true.
                2 -> ml.b(localStorage.b(-1, key) != -1)
                3 -> ml.e(localStorage.b(key))
                4 -> ml.f(localStorage.b(key))
                5 -> ml.a(localStorage.b(key))
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun a(localStorage: td0, key: String): ml? {
        val type = if (localStorage.contains(key)) fl.b(key) else null
        return type?.let { b(localStorage, type) }
    }

    override fun a(localStorage: td0, type: fl): ml? {
        return if (localStorage.contains(type.b())) b(localStorage, type) else null
    }
}
