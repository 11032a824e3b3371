/*
 * Assembles TitleInformationViewModel from eight dependencies: the title information, story list,
 * favorite and purchase repositories, plus the free pass use case and three story detail use
 * cases. The constructor only stores one provider for each dependency, and nothing is resolved
 * until get() runs. get() then pulls every provider and forwards the results to newInstance().
 * create() is the static entry point that builds the factory from providers, and newInstance() can
 * also be called directly with ready objects.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetStoryDetailFromLibraryCloseUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetStoryDetailFromLibraryUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetStoryDetailUseCase;
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository;
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository;
import com.telbevo.pubnxtapp.features.title.information.repository.TitleInformationRepository;
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleInformationViewModel_Factory implements Factory<TitleInformationViewModel> {
  /**
   * Each field holds a provider rather than an instance, so resolution waits until get(). An
   * unscoped binding therefore gives each view model its own object.
   */
  private final Provider<TitleInformationRepository> titleInfoRepositoryProvider;

  private final Provider<TitleStoryListRepository> storyListRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<FreePassUseCase> freePassUseCaseProvider;

  private final Provider<GetStoryDetailUseCase> getStoryDetailUseCaseProvider;

  private final Provider<GetStoryDetailFromLibraryUseCase> getStoryDetailFromLibraryUseCaseProvider;

  private final Provider<GetStoryDetailFromLibraryCloseUseCase> getStoryDetailFromLibraryCloseUseCaseProvider;

  /**
   * Parameter order here, in create() and in newInstance() must follow the view model's
   * constructor. All eight types differ, so a swap is caught at compile time rather than passing
   * the wrong object.
   */
  public TitleInformationViewModel_Factory(
      Provider<TitleInformationRepository> titleInfoRepositoryProvider,
      Provider<TitleStoryListRepository> storyListRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider,
      Provider<GetStoryDetailUseCase> getStoryDetailUseCaseProvider,
      Provider<GetStoryDetailFromLibraryUseCase> getStoryDetailFromLibraryUseCaseProvider,
      Provider<GetStoryDetailFromLibraryCloseUseCase> getStoryDetailFromLibraryCloseUseCaseProvider) {
    this.titleInfoRepositoryProvider = titleInfoRepositoryProvider;
    this.storyListRepositoryProvider = storyListRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.freePassUseCaseProvider = freePassUseCaseProvider;
    this.getStoryDetailUseCaseProvider = getStoryDetailUseCaseProvider;
    this.getStoryDetailFromLibraryUseCaseProvider = getStoryDetailFromLibraryUseCaseProvider;
    this.getStoryDetailFromLibraryCloseUseCaseProvider = getStoryDetailFromLibraryCloseUseCaseProvider;
  }

  @Override
  public TitleInformationViewModel get() {
    // The eight providers are resolved left to right on each call. If any of them throws, no view
    // model is built and the exception reaches the caller, while providers already resolved have
    // still done their work.
    return newInstance(titleInfoRepositoryProvider.get(), storyListRepositoryProvider.get(), favoriteRepositoryProvider.get(), purchaseRepositoryProvider.get(), freePassUseCaseProvider.get(), getStoryDetailUseCaseProvider.get(), getStoryDetailFromLibraryUseCaseProvider.get(), getStoryDetailFromLibraryCloseUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor, kept static so callers can build the factory without naming
   * it.
   */
  public static TitleInformationViewModel_Factory create(
      Provider<TitleInformationRepository> titleInfoRepositoryProvider,
      Provider<TitleStoryListRepository> storyListRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider,
      Provider<GetStoryDetailUseCase> getStoryDetailUseCaseProvider,
      Provider<GetStoryDetailFromLibraryUseCase> getStoryDetailFromLibraryUseCaseProvider,
      Provider<GetStoryDetailFromLibraryCloseUseCase> getStoryDetailFromLibraryCloseUseCaseProvider) {
    return new TitleInformationViewModel_Factory(titleInfoRepositoryProvider, storyListRepositoryProvider, favoriteRepositoryProvider, purchaseRepositoryProvider, freePassUseCaseProvider, getStoryDetailUseCaseProvider, getStoryDetailFromLibraryUseCaseProvider, getStoryDetailFromLibraryCloseUseCaseProvider);
  }

  /**
   * A plain constructor call with no null checks, so whatever is passed reaches
   * TitleInformationViewModel unchanged.
   */
  public static TitleInformationViewModel newInstance(
      TitleInformationRepository titleInfoRepository,
      TitleStoryListRepository storyListRepository, FavoriteRepository favoriteRepository,
      PurchaseRepository purchaseRepository, FreePassUseCase freePassUseCase,
      GetStoryDetailUseCase getStoryDetailUseCase,
      GetStoryDetailFromLibraryUseCase getStoryDetailFromLibraryUseCase,
      GetStoryDetailFromLibraryCloseUseCase getStoryDetailFromLibraryCloseUseCase) {
    return new TitleInformationViewModel(titleInfoRepository, storyListRepository, favoriteRepository, purchaseRepository, freePassUseCase, getStoryDetailUseCase, getStoryDetailFromLibraryUseCase, getStoryDetailFromLibraryCloseUseCase);
  }
}
