/*
 * Declares GridHelper, a class with no members or behavior.
 */
package com.torleren.util.recyclerview.grid

class GridHelper
