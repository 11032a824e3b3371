/*
 * Declares the method through which a MyStoryFragment receives its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.library.story.view;

public interface MyStoryFragment_GeneratedInjector {
  void injectMyStoryFragment(MyStoryFragment myStoryFragment);
}
