package com.syrafen.wmpad.app;

/**
 * Marker class for the dependencies of the Hilt components in the project.
 */
public final class MApp_ComponentTreeDeps {
}
