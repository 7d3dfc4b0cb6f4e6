/*
 * Declares an empty class with no members.
 */
package com.torleren.util.mediaStore

class Placeholder
