/*
 * Loading this class runs the KubeJS installer from its static initializer.
 */
package com.evvenex.mgsorigins;

public class MGSEngine {

    static {
        MGSKubeJSInstaller.install();
    }
}
