/*
 * Supplies TitleStoryListRepository to Dagger: create() returns one shared factory, and every
 * get() or newInstance() builds a new repository that takes no dependencies.
 */
package com.telbevo.pubnxtapp.features.title.story.repository;

import dagger.internal.Factory;

public final class TitleStoryListRepository_Factory implements Factory<TitleStoryListRepository> {
  @Override
  public TitleStoryListRepository get() {
    return newInstance();
  }

  public static TitleStoryListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleStoryListRepository newInstance() {
    return new TitleStoryListRepository();
  }

  /**
   * Holder class delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TitleStoryListRepository_Factory INSTANCE = new TitleStoryListRepository_Factory();
  }
}
