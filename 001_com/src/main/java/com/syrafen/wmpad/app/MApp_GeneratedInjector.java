package com.syrafen.wmpad.app;

/**
 * Interface implemented by the generated Hilt root class for the Hilt application. This interface
 * allows the {@link MApp} to get access to the dependency
 * graph manually.
 */
public interface MApp_GeneratedInjector {
  /**
   * Fills MApp's injected fields from the singleton component's graph.
   */
  void injectMApp(MApp mApplication);
}
