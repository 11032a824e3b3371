/*
 * Declares the method a component calls to inject a MyPageFragment's dependencies.
 */
package com.telbevo.pubnxtapp.features.mypage.view;

public interface MyPageFragment_GeneratedInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
