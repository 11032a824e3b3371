/*
 * Builds MyPageViewModel instances for dependency injection from four providers stored at
 * construction. get() takes one value from each provider, in this order: coin repository, login
 * repository, rewarded-video repository, image-URL use case. It hands them to newInstance, which
 * calls the constructor directly. create() is the static entry that wiring code uses to make the
 * factory, and newInstance also builds the view model from values a caller already has.
 */
package com.telbevo.pubnxtapp.features.mypage.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlMyPageUseCase;
import com.telbevo.pubnxtapp.features.coin.repository.CoinRepository;
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository;
import com.telbevo.pubnxtapp.features.rewardedvideo.repository.RewardedVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  private final Provider<CoinRepository> coinRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RewardedVideoRepository> rewardedVideoRepositoryProvider;

  private final Provider<GetImageUrlMyPageUseCase> getImageUrlMyPageUseCaseProvider;

  public MyPageViewModel_Factory(Provider<CoinRepository> coinRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RewardedVideoRepository> rewardedVideoRepositoryProvider,
      Provider<GetImageUrlMyPageUseCase> getImageUrlMyPageUseCaseProvider) {
    this.coinRepositoryProvider = coinRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.rewardedVideoRepositoryProvider = rewardedVideoRepositoryProvider;
    this.getImageUrlMyPageUseCaseProvider = getImageUrlMyPageUseCaseProvider;
  }

  @Override
  public MyPageViewModel get() {
    // Each call resolves all four providers again and returns a new MyPageViewModel. Any sharing
    // of the dependencies comes from how the providers were bound.
    return newInstance(coinRepositoryProvider.get(), loginRepositoryProvider.get(), rewardedVideoRepositoryProvider.get(), getImageUrlMyPageUseCaseProvider.get());
  }

  /**
   * This only stores the providers, so nothing is resolved until get() is called.
   */
  public static MyPageViewModel_Factory create(Provider<CoinRepository> coinRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RewardedVideoRepository> rewardedVideoRepositoryProvider,
      Provider<GetImageUrlMyPageUseCase> getImageUrlMyPageUseCaseProvider) {
    return new MyPageViewModel_Factory(coinRepositoryProvider, loginRepositoryProvider, rewardedVideoRepositoryProvider, getImageUrlMyPageUseCaseProvider);
  }

  /**
   * The arguments go through in constructor order with no null check.
   */
  public static MyPageViewModel newInstance(CoinRepository coinRepository,
      LoginRepository loginRepository, RewardedVideoRepository rewardedVideoRepository,
      GetImageUrlMyPageUseCase getImageUrlMyPageUseCase) {
    return new MyPageViewModel(coinRepository, loginRepository, rewardedVideoRepository, getImageUrlMyPageUseCase);
  }
}
