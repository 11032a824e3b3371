/*
 * Builds the app's dependency-injection graph as a tree of Dagger components held inside one
 * class. SingletonC is the root. Each nested @Module with a subcomponents attribute attaches one
 * child, giving Singleton → ActivityRetained → Activity → Fragment → ViewWithFragment, with
 * Service under Singleton, View under Activity and ViewModel under ActivityRetained. Each @Binds
 * exposes a child's Builder under the matching Hilt builder interface, which Hilt's component
 * managers fetch through entry-point interfaces the parent implements. Screens become injectable
 * through injector interfaces listed on ActivityC or FragmentC, and view models through module
 * pairs on ActivityRetainedC and ViewModelC.
 */
package com.telbevo.pubnxtapp;

import com.talbeza.android.publus.ColophonActivity_GeneratedInjector;
import com.talbeza.android.publus.EpubCheckFragment_GeneratedInjector;
import com.talbeza.android.publus.EpubViewerActivity_GeneratedInjector;
import com.talbeza.android.publus.EpubViewerViewModel_HiltModules;
import com.talbeza.android.publus.offline.OfflineEpubViewerActivity_GeneratedInjector;
import com.talbeza.android.publus.offline.OfflineEpubViewerViewModelModule;
import com.talbeza.android.publus.offline.OfflineEpubViewerViewModel_HiltModules;
import com.talbeza.android.publus.ui.viewmodel.ExtendsEpubViewerViewModel_HiltModules;
import com.telbevo.pubnxtapp.data.local.DataStoreDataSourceModule;
import com.telbevo.pubnxtapp.features.accountInformation.view.AccountInformationFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.accountInformation.viewModel.AccountInformationViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingRentalStoryFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingStoryFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.bulkbuying.view.BulkBuyingVolumeFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingRentalStoryViewModelModule;
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingRentalStoryViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingStoryViewModelModule;
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingStoryViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingVolumeViewModelModule;
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingVolumeViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.coin.history.limitedtime.view.LimitedTimeCoinsFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel.LimitedTimeCoinsViewModelModule;
import com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel.LimitedTimeCoinsViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.coin.history.purchase.view.PurchaseCoinsFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel.PurchaseCoinsViewModelModule;
import com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel.PurchaseCoinsViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.coin.history.usage.view.UsageHistoryFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel.UsageHistoryViewModelModule;
import com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel.UsageHistoryViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.coin.history.view.CoinHistoryTopFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.coin.purchase.view.PurchaseCoinFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.coin.purchase.viewmodel.PurchaseCoinViewModelModule;
import com.telbevo.pubnxtapp.features.coin.purchase.viewmodel.PurchaseCoinViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.contentcassette.detail.view.ContentCassetteDetailFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel.ContentCassetteDetailViewModelModule;
import com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel.ContentCassetteDetailViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel.CompletedPurchaseViewModelModule;
import com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel.CompletedPurchaseViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.dialog.mission.view.MissionDialogFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.dialog.mission.viewmodel.MissionViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.PurchaseContentViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.funUserWatcher.view.FunUserFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel.FunUserWatcherViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.home.view.HomeFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.home.viewmodel.HomeViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.library.favorite.view.FavoriteFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.library.favorite.viewmodel.FavoriteViewModelModule;
import com.telbevo.pubnxtapp.features.library.favorite.viewmodel.FavoriteViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.library.readinghistory.view.ReadingHistoryFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel.ReadingHistoryViewModelModule;
import com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel.ReadingHistoryViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.library.story.view.MyStoryFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.library.story.viewmodel.MyStoryViewModelModule;
import com.telbevo.pubnxtapp.features.library.story.viewmodel.MyStoryViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.library.view.LibraryTopFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.library.viewmodel.LibraryTopViewModelModule;
import com.telbevo.pubnxtapp.features.library.viewmodel.LibraryTopViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.library.volume.view.MyVolumeFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.library.volume.viewmodel.MyVolumeViewModelModule;
import com.telbevo.pubnxtapp.features.library.volume.viewmodel.MyVolumeViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.login.view.LoginFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.login.view.NoBackWebViewActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.login.view.NoBackWebViewFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.login.viewmodel.LoginViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.maintenance.view.MaintenanceActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.maintenance.viewmodel.MaintenanceViewModelModule;
import com.telbevo.pubnxtapp.features.maintenance.viewmodel.MaintenanceViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.mypage.view.MyPageFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.mypage.viewmodel.MyPageViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.notifications.view.NotificationsDetailFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.notifications.view.NotificationsFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.notifications.viewmodel.NotificationsViewModelModule;
import com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel.OfflineBookshelfViewModelModule;
import com.telbevo.pubnxtapp.features.preference.view.SettingActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.preference.view.SettingsFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.preference.viewmodel.NoticeSettingsViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.preference.viewmodel.SettingViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.ranking.view.RankingFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.ranking.viewmodel.RankingViewModelModule;
import com.telbevo.pubnxtapp.features.ranking.viewmodel.RankingViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel.RewardedVideoViewModelModule;
import com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel.RewardedVideoViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.search.history.view.SearchHistoryFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.search.history.viewmodel.SearchHistoryFragmentViewModelModule;
import com.telbevo.pubnxtapp.features.search.history.viewmodel.SearchHistoryFragmentViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.search.result.view.SearchResultsFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.search.result.viewmodel.SearchResultsFragmentViewModelModule;
import com.telbevo.pubnxtapp.features.search.result.viewmodel.SearchResultsFragmentViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.search.suggest.view.SearchSuggestFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.search.suggest.viewmodel.SearchSuggestFragmentViewModelModule;
import com.telbevo.pubnxtapp.features.search.suggest.viewmodel.SearchSuggestFragmentViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.search.tag.view.SearchTagFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.search.tag.viewmodel.SearchGenreViewModelModule;
import com.telbevo.pubnxtapp.features.search.tag.viewmodel.SearchTagViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.search.view.SearchFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.search.viewmodel.SearchFragmentViewModelModule;
import com.telbevo.pubnxtapp.features.search.viewmodel.SearchFragmentViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.specialfeature.view.SpecialFeatureFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.specialfeature.viewmodel.SpecialFeatureViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.splash.viewmodel.SplashViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.title.detail.view.TitleDetailFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.title.detail.viewmodel.TitleDetailViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.title.information.view.TitleInformationFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.title.information.viewmodel.TitleInformationViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.title.story.view.TabPageStoryListFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.title.story.view.TitleStoryListFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.title.story.viewmodel.TitleStoryListViewModelModule;
import com.telbevo.pubnxtapp.features.title.story.viewmodel.TitleStoryListViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.title.volume.view.TabPageVolumeListFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.title.volume.view.TitleVolumeListFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.title.volume.viewmodel.TitleVolumeListViewModelModule;
import com.telbevo.pubnxtapp.features.title.volume.viewmodel.TitleVolumeListViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.tos.view.TosFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.tos.viewmodel.DetailViewModelModule;
import com.telbevo.pubnxtapp.features.tos.viewmodel.DetailViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.tutorial.view.TutorialActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.tutorial.view.TutorialFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModelModule;
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModelModule;
import com.telbevo.pubnxtapp.features.volumepage.viewmodel.VolumePageViewModelModule;
import com.telbevo.pubnxtapp.features.volumepage.viewmodel.VolumePageViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.web.viewmodel.CustomWebViewModelModule;
import com.telbevo.pubnxtapp.features.web.viewmodel.CustomWebViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.weeklyContents.view.WeeklyContentsFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.weeklyContents.viewmodel.WeeklyContentsViewModelModule;
import com.telbevo.pubnxtapp.features.weeklyContents.viewmodel.WeeklyContentsViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.welcome.view.WelcomeActivity_GeneratedInjector;
import com.telbevo.pubnxtapp.features.welcome.view.WelcomeFragment_GeneratedInjector;
import com.telbevo.pubnxtapp.features.welcome.viewmodel.WelcomeViewModelModule;
import com.telbevo.pubnxtapp.features.welcome.viewmodel.WelcomeViewModel_HiltModules;
import com.telbevo.pubnxtapp.features.withdrawal.viewmodel.WithDrawalViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only the nested components and modules, which Dagger reads through their annotations.
 * MainActivity_GeneratedInjector, MainViewModel_HiltModules and
 * PubnxtApplication_GeneratedInjector resolve without imports because they share this package.
 */
public final class PubnxtApplication_HiltComponents {
  /**
   * Private so the holder can never be instantiated, since every member is a static class or an
   * interface.
   */
  private PubnxtApplication_HiltComponents() {
  }

  /**
   * Child of FragmentC, attached through ViewWithFragmentCBuilderModule, for views whose component
   * hangs off a fragment. It installs no modules and implements no injectors, so it can only hand
   * out bindings inherited from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Binding this builder in ViewWithFragmentCBuilderModule lets code that asks for the plain
     * ViewWithFragmentComponentBuilder receive it. A view inside a fragment can then build its
     * component from the fragment's.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component per fragment, created beneath ActivityC because FragmentCBuilderModule is installed
   * only there. Each *_GeneratedInjector it implements contributes the injection method for one
   * fragment class, so a new injected fragment needs its injector added to this list.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's ViewModel factory.
   * ViewWithFragmentComponentBuilderEntryPoint is how views inside the fragment reach the
   * ViewWithFragmentC builder that ViewWithFragmentCBuilderModule binds here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements EpubCheckFragment_GeneratedInjector,
      AccountInformationFragment_GeneratedInjector,
      BulkBuyingRentalStoryFragment_GeneratedInjector,
      BulkBuyingStoryFragment_GeneratedInjector,
      BulkBuyingVolumeFragment_GeneratedInjector,
      LimitedTimeCoinsFragment_GeneratedInjector,
      PurchaseCoinsFragment_GeneratedInjector,
      UsageHistoryFragment_GeneratedInjector,
      CoinHistoryTopFragment_GeneratedInjector,
      PurchaseCoinFragment_GeneratedInjector,
      ContentCassetteDetailFragment_GeneratedInjector,
      MissionDialogFragment_GeneratedInjector,
      FunUserFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      ReadingHistoryFragment_GeneratedInjector,
      MyStoryFragment_GeneratedInjector,
      LibraryTopFragment_GeneratedInjector,
      MyVolumeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      NoBackWebViewFragment_GeneratedInjector,
      MyPageFragment_GeneratedInjector,
      NotificationsDetailFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      RankingFragment_GeneratedInjector,
      SearchHistoryFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      SearchSuggestFragment_GeneratedInjector,
      SearchTagFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SpecialFeatureFragment_GeneratedInjector,
      TitleDetailFragment_GeneratedInjector,
      TitleInformationFragment_GeneratedInjector,
      TabPageStoryListFragment_GeneratedInjector,
      TitleStoryListFragment_GeneratedInjector,
      TabPageVolumeListFragment_GeneratedInjector,
      TitleVolumeListFragment_GeneratedInjector,
      TosFragment_GeneratedInjector,
      TutorialFragment_GeneratedInjector,
      CustomWebViewFragment_GeneratedInjector,
      WeeklyContentsFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder in FragmentCBuilderModule. The fragment component manager
    // fetches it through ActivityC's FragmentComponentBuilderEntryPoint, so each fragment's
    // component is built from its host activity's component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view child of ActivityC, attached through ViewCBuilderModule. Like ViewWithFragmentC it
   * declares nothing itself and only exposes bindings inherited from ActivityC and its ancestors,
   * so these views see activity-level but not fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder, which view code reaches through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the view-model bindings. Under Hilt's convention, each view model's
   * *_HiltModules.BindsModule here supplies its instance to the factory's map, paired with a
   * KeyModule in ActivityRetainedC that marks it as known, so both halves must be listed. Plain
   * *ViewModelModule entries are installed here, so their bindings reach view models but not
   * activities or fragments. Two EpubViewerViewModel_HiltModules classes appear, and the second is
   * fully qualified because Java allows one import per simple name.
   */
  @Subcomponent(
      modules = {
          AccountInformationViewModel_HiltModules.BindsModule.class,
          BulkBuyingRentalStoryViewModelModule.class,
          BulkBuyingRentalStoryViewModel_HiltModules.BindsModule.class,
          BulkBuyingStoryViewModelModule.class,
          BulkBuyingStoryViewModel_HiltModules.BindsModule.class,
          BulkBuyingVolumeViewModelModule.class,
          BulkBuyingVolumeViewModel_HiltModules.BindsModule.class,
          CompletedPurchaseViewModelModule.class,
          CompletedPurchaseViewModel_HiltModules.BindsModule.class,
          ContentCassetteDetailViewModelModule.class,
          ContentCassetteDetailViewModel_HiltModules.BindsModule.class,
          CustomWebViewModelModule.class,
          CustomWebViewModel_HiltModules.BindsModule.class,
          DetailViewModelModule.class,
          DetailViewModel_HiltModules.BindsModule.class,
          DuringChargeViewModel_HiltModules.BindsModule.class,
          EpubReaderViewModelModule.class,
          EpubReaderViewModel_HiltModules.BindsModule.class,
          EpubViewerViewModelModule.class,
          EpubViewerViewModel_HiltModules.BindsModule.class,
          com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModel_HiltModules.BindsModule.class,
          ExtendsEpubViewerViewModel_HiltModules.BindsModule.class,
          FavoriteViewModelModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          FunUserWatcherViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LibraryTopViewModelModule.class,
          LibraryTopViewModel_HiltModules.BindsModule.class,
          LimitedTimeCoinsViewModelModule.class,
          LimitedTimeCoinsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModelModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          MissionViewModel_HiltModules.BindsModule.class,
          MyPageViewModel_HiltModules.BindsModule.class,
          MyStoryViewModelModule.class,
          MyStoryViewModel_HiltModules.BindsModule.class,
          MyVolumeViewModelModule.class,
          MyVolumeViewModel_HiltModules.BindsModule.class,
          NoticeSettingsViewModel_HiltModules.BindsModule.class,
          NotificationsViewModelModule.class,
          OfflineBookshelfViewModelModule.class,
          OfflineEpubViewerViewModelModule.class,
          OfflineEpubViewerViewModel_HiltModules.BindsModule.class,
          PurchaseCoinViewModelModule.class,
          PurchaseCoinViewModel_HiltModules.BindsModule.class,
          PurchaseCoinsViewModelModule.class,
          PurchaseCoinsViewModel_HiltModules.BindsModule.class,
          PurchaseContentViewModel_HiltModules.BindsModule.class,
          RankingViewModelModule.class,
          RankingViewModel_HiltModules.BindsModule.class,
          ReadingHistoryViewModelModule.class,
          ReadingHistoryViewModel_HiltModules.BindsModule.class,
          RewardedVideoViewModelModule.class,
          RewardedVideoViewModel_HiltModules.BindsModule.class,
          SearchFragmentViewModelModule.class,
          SearchFragmentViewModel_HiltModules.BindsModule.class,
          SearchGenreViewModelModule.class,
          SearchHistoryFragmentViewModelModule.class,
          SearchHistoryFragmentViewModel_HiltModules.BindsModule.class,
          SearchResultsFragmentViewModelModule.class,
          SearchResultsFragmentViewModel_HiltModules.BindsModule.class,
          SearchSuggestFragmentViewModelModule.class,
          SearchSuggestFragmentViewModel_HiltModules.BindsModule.class,
          SearchTagViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SpecialFeatureViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TitleDetailViewModel_HiltModules.BindsModule.class,
          TitleInformationViewModel_HiltModules.BindsModule.class,
          TitleStoryListViewModelModule.class,
          TitleStoryListViewModel_HiltModules.BindsModule.class,
          TitleVolumeListViewModelModule.class,
          TitleVolumeListViewModel_HiltModules.BindsModule.class,
          UsageHistoryViewModelModule.class,
          UsageHistoryViewModel_HiltModules.BindsModule.class,
          VolumePageViewModelModule.class,
          VolumePageViewModel_HiltModules.BindsModule.class,
          WeeklyContentsViewModelModule.class,
          WeeklyContentsViewModel_HiltModules.BindsModule.class,
          WelcomeViewModelModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WithDrawalViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound as ViewModelComponentBuilder in ViewModelCBuilderModule. Through the
    // ViewModelFactoriesEntryPoint implemented above, the Hilt factory receives this builder,
    // supplies a SavedStateHandle and builds a component for the view model it is creating.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component per activity, child of ActivityRetainedC through ActivityCBuilderModule. It installs
   * FragmentCBuilderModule and ViewCBuilderModule, which makes FragmentC and ViewC its children,
   * so removing either leaves fragments or views with no builder to obtain. Each
   * *_GeneratedInjector adds the injection method for one activity class. The two
   * ViewModel-factory entry points let an activity obtain the Hilt factory for its own view
   * models.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ColophonActivity_GeneratedInjector,
      EpubViewerActivity_GeneratedInjector,
      OfflineEpubViewerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NoBackWebViewActivity_GeneratedInjector,
      MaintenanceActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      DetailActivity_GeneratedInjector,
      TutorialActivity_GeneratedInjector,
      CustomWebViewActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder in ActivityCBuilderModule. ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint hands it to the activity component manager, so an
    // activity's component is built beneath its retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Survives configuration changes of an activity and parents both ActivityC and ViewModelC, since
   * it installs ActivityCBuilderModule and ViewModelCBuilderModule. As a result, view models and
   * their host activities share what is bound here. Each KeyModule registers one view-model class
   * with the Hilt factory, which checks that set to decide whether to build a view model through
   * ViewModelC or defer to the default factory. The lifecycle and SavedStateHandle modules supply
   * the retained lifecycle and saved state that view models receive.
   */
  @Subcomponent(
      modules = {
          AccountInformationViewModel_HiltModules.KeyModule.class,
          BulkBuyingRentalStoryViewModel_HiltModules.KeyModule.class,
          BulkBuyingStoryViewModel_HiltModules.KeyModule.class,
          BulkBuyingVolumeViewModel_HiltModules.KeyModule.class,
          CompletedPurchaseViewModel_HiltModules.KeyModule.class,
          ContentCassetteDetailViewModel_HiltModules.KeyModule.class,
          CustomWebViewModel_HiltModules.KeyModule.class,
          DetailViewModel_HiltModules.KeyModule.class,
          DuringChargeViewModel_HiltModules.KeyModule.class,
          EpubReaderViewModel_HiltModules.KeyModule.class,
          EpubViewerViewModel_HiltModules.KeyModule.class,
          com.telbevo.pubnxtapp.features.viewer.viewModel.EpubViewerViewModel_HiltModules.KeyModule.class,
          ExtendsEpubViewerViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          FunUserWatcherViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LibraryTopViewModel_HiltModules.KeyModule.class,
          LimitedTimeCoinsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          MissionViewModel_HiltModules.KeyModule.class,
          MyPageViewModel_HiltModules.KeyModule.class,
          MyStoryViewModel_HiltModules.KeyModule.class,
          MyVolumeViewModel_HiltModules.KeyModule.class,
          NoticeSettingsViewModel_HiltModules.KeyModule.class,
          OfflineEpubViewerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PurchaseCoinViewModel_HiltModules.KeyModule.class,
          PurchaseCoinsViewModel_HiltModules.KeyModule.class,
          PurchaseContentViewModel_HiltModules.KeyModule.class,
          RankingViewModel_HiltModules.KeyModule.class,
          ReadingHistoryViewModel_HiltModules.KeyModule.class,
          RewardedVideoViewModel_HiltModules.KeyModule.class,
          SearchFragmentViewModel_HiltModules.KeyModule.class,
          SearchHistoryFragmentViewModel_HiltModules.KeyModule.class,
          SearchResultsFragmentViewModel_HiltModules.KeyModule.class,
          SearchSuggestFragmentViewModel_HiltModules.KeyModule.class,
          SearchTagViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SpecialFeatureViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TitleDetailViewModel_HiltModules.KeyModule.class,
          TitleInformationViewModel_HiltModules.KeyModule.class,
          TitleStoryListViewModel_HiltModules.KeyModule.class,
          TitleVolumeListViewModel_HiltModules.KeyModule.class,
          UsageHistoryViewModel_HiltModules.KeyModule.class,
          VolumePageViewModel_HiltModules.KeyModule.class,
          WeeklyContentsViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WithDrawalViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Exposed as ActivityRetainedComponentBuilder, which the retained component manager obtains
    // through SingletonC's ActivityRetainedComponentBuilderEntryPoint. The
    // ActivityRetainedLifecycleEntryPoint implemented above gives that manager the retained
    // lifecycle.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service child of SingletonC through ServiceCBuilderModule. It implements no injector
   * interfaces and installs no modules, so no service class is injected through it and anything it
   * exposes comes from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder and reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DataStoreDataSourceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PubnxtApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed only in FragmentC, which makes ViewWithFragmentC a child of fragments rather than of
   * activities.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, placing FragmentC beneath it so that fragments can use
   * activity-level bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder as FragmentComponentBuilder, the type that
     * FragmentComponentManager requests through ActivityC's entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so plain views get activity-level bindings but nothing from
   * FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder for the view component manager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so each ViewModelC sees retained-level and singleton
   * bindings. It sees nothing from ActivityC or FragmentC, which sit on a sibling branch.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder, the builder the Hilt view-model
     * factory uses for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, placing ActivityC under the retained component so that
   * activity components can use bindings that outlive configuration changes.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, which is fetched through
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder as ActivityRetainedComponentBuilder for the retained
     * component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so services sit directly under the root with no activity in
   * between.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, which is reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
