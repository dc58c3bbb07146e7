/*
 * Lets Robolectric load plug-in classes from plain JVM jars: the constructor builds a
 * URLClassLoader over each dex path entry under the given parent, and class and resource lookups
 * go to it.
 */
package com.syrafen.wmpad.stubhost;

import dalvik.system.BaseDexClassLoader;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN for the device host: Robolectric cannot define classes from a plug-in jar through
 * DexClassLoader, which Android does. Registered for every run and test in robolectric.properties.
 *
 * Host-JVM stand-in for dex loading: DexClassLoader/PathClassLoader(dexPath, ..., parent) define
 * classes from the (plain JVM) jar(s) in dexPath with a URLClassLoader whose parent is 'parent'.
 */
@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {
  private URLClassLoader delegate;

  @Implementation
  protected void __constructor__(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent) {
    List<URL> urls = new ArrayList<>();
    for (String p : dexPath.split(File.pathSeparator)) {
      try {
        urls.add(new File(p).toURI().toURL());
      } catch (MalformedURLException e) {
        throw new IllegalArgumentException(e);
      }
    }
    delegate = new URLClassLoader(urls.toArray(new URL[0]), parent);
  }

  @Implementation
  protected Class<?> findClass(String name) throws ClassNotFoundException {
    if (delegate == null) throw new ClassNotFoundException(name);
    return delegate.loadClass(name);
  }

  @Implementation
  protected URL findResource(String name) {
    return delegate == null ? null : delegate.findResource(name);
  }
}
