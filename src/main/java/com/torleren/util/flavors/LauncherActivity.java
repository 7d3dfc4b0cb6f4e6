/*
 * Member-less marker interface; implementing it only tags a type.
 */
package com.torleren.util.flavors;

public interface LauncherActivity {

}
