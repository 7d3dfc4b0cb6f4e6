/*
 * Declares an empty class with no properties, constructor parameters or behavior.
 */
package com.torleren.bean

class AdPangle
