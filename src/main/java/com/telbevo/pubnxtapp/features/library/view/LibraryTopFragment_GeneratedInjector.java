/*
 * Declares the method through which a LibraryTopFragment receives its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.library.view;

public interface LibraryTopFragment_GeneratedInjector {
  void injectLibraryTopFragment(LibraryTopFragment libraryTopFragment);
}
