/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.norvetra.kotlin.coroutines

class CoroutineUtils {
}
