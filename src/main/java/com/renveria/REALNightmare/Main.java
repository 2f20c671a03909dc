/*
 * Application runtime class; it adds nothing to the inherited MMFRuntime.
 */
package com.renveria.REALNightmare;

import Runtime.MMFRuntime;

public class Main extends MMFRuntime {
}
