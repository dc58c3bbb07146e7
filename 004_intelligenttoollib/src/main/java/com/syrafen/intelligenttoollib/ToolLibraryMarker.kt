/*
 * Declares an empty class in this package, with no fields, methods or behavior.
 */
package com.syrafen.intelligenttoollib

class ToolLibraryMarker { }
