/*
 * Combines the ViewAd and IdGetter contracts into one interface type.
 */
package com.torleren.bean

interface IdViewAd : ViewAd, IdGetter
