/*
 * Supplies DeleteContentUseCase backed by a RealmEpubContentsRepository. The factory keeps only
 * the provider given to create() or the constructor. Each get() resolves a repository from that
 * provider and builds the use case through newInstance.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteContentUseCase_Factory implements Factory<DeleteContentUseCase> {
  private final Provider<RealmEpubContentsRepository> realmEpubContentsRepositoryProvider;

  public DeleteContentUseCase_Factory(
      Provider<RealmEpubContentsRepository> realmEpubContentsRepositoryProvider) {
    this.realmEpubContentsRepositoryProvider = realmEpubContentsRepositoryProvider;
  }

  @Override
  public DeleteContentUseCase get() {
    // The repository is requested here rather than at construction, so creating the factory
    // resolves nothing.
    return newInstance(realmEpubContentsRepositoryProvider.get());
  }

  public static DeleteContentUseCase_Factory create(
      Provider<RealmEpubContentsRepository> realmEpubContentsRepositoryProvider) {
    return new DeleteContentUseCase_Factory(realmEpubContentsRepositoryProvider);
  }

  /**
   * Callers already holding a repository can call this directly and skip the provider.
   */
  public static DeleteContentUseCase newInstance(
      RealmEpubContentsRepository realmEpubContentsRepository) {
    return new DeleteContentUseCase(realmEpubContentsRepository);
  }
}
