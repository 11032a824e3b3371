/*
 * Maps Android layout resource ids to the data-binding classes for this module's layouts, so the
 * androidx data binding library can turn an inflated view into its typed binding object. A table
 * first turns each R.layout id into a small internal number from 1 to 52. getDataBinder then
 * checks that the root view has a tag and passes the number to one of two switch methods, split at
 * 50 entries, which compare the tag string and build the matching *BindingImpl. Two nested holder
 * classes answer the reverse questions: tag string to layout id in getLayoutId, and variable index
 * to variable name in convertBrIdToString. collectDependencies adds the base adapters mapper from
 * the library so its bindings are found alongside these. All tables are static, filled once when
 * their class is initialised, and only read afterwards.
 */
package com.telbevo.pubnxtapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.databinding.ActivityColophonBindingImpl;
import com.telbevo.pubnxtapp.databinding.ActivityEpubViewerBindingImpl;
import com.telbevo.pubnxtapp.databinding.ActivityOfflineBookshelfBindingImpl;
import com.telbevo.pubnxtapp.databinding.ColophonViewBindingImpl;
import com.telbevo.pubnxtapp.databinding.ColophonViewOfflineBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogCoinHistoryIdCopyBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogCompletedLoginBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogCompletedPurchaseBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogCompletedPurchaseBindingXxxhdpiImpl;
import com.telbevo.pubnxtapp.databinding.DialogDataReloadBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogDeleteDownloadContentBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogErrorMessageBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogIncompletePurchaseBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogOfflineBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogOfflineLimitBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogOnlineResumedBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogOpenFreeContentBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogPurchaseLimitCheckingBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogPurchaseNonCheckedBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogPurchaseNonCheckedVolumeBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogRebootBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogRequiredDataUpdateBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogRewardedBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogServiceEndBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogStorageNotEnoughBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogThumbnailBindingImpl;
import com.telbevo.pubnxtapp.databinding.DialogUpdateBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingRentalStoryBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingStoryBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingVolumeBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentCoinHistoryTopBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentContentLicenseBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentLibraryTopBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentLimitedTimeCoinsBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentOfflineBookshelfStoryListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentOfflineBookshelfVolumeListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinsBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentSearchBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentSearchHistoryResultsBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentSearchResultsBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentSearchSuggestBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentSearchTagResultsBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentTabPageStoryListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentTabPageVolumeListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentTitleDetailBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentTitleInformationBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentTitleStoryListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentTitleVolumeListBindingImpl;
import com.telbevo.pubnxtapp.databinding.FragmentUsageHistoryBindingImpl;
import com.telbevo.pubnxtapp.databinding.TagItemAutherBindingImpl;
import com.telbevo.pubnxtapp.databinding.TagItemDetailBindingImpl;
import com.telbevo.pubnxtapp.databinding.TagItemOtherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables, so any number of instances
 * behave the same and calls from different inflations do not affect one another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_* numbers are dense, start at 1 and follow the alphabetical order of the layout
   * names. 0 is never used because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this mapper". A new layout needs its own number, a
   * put in the static block, a case in the switch method its number falls into, and its tag in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCOLOPHON = 1;

  private static final int LAYOUT_ACTIVITYEPUBVIEWER = 2;

  private static final int LAYOUT_ACTIVITYOFFLINEBOOKSHELF = 3;

  private static final int LAYOUT_COLOPHONVIEW = 4;

  private static final int LAYOUT_COLOPHONVIEWOFFLINE = 5;

  /**
   * Numbers 6 to 26 are the dialog layouts. Their exact values matter only for dispatch: every
   * number from 1 to 50 is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGCOINHISTORYIDCOPY = 6;

  private static final int LAYOUT_DIALOGCOMPLETEDLOGIN = 7;

  /**
   * This number is shared by two layout files, the default one and the xxxhdpi one, which have the
   * same resource id; the tag on the view decides which of the two binding classes is built.
   */
  private static final int LAYOUT_DIALOGCOMPLETEDPURCHASE = 8;

  private static final int LAYOUT_DIALOGDATARELOAD = 9;

  private static final int LAYOUT_DIALOGDELETEDOWNLOADCONTENT = 10;

  private static final int LAYOUT_DIALOGERRORMESSAGE = 11;

  private static final int LAYOUT_DIALOGINCOMPLETEPURCHASE = 12;

  private static final int LAYOUT_DIALOGOFFLINE = 13;

  private static final int LAYOUT_DIALOGOFFLINELIMIT = 14;

  private static final int LAYOUT_DIALOGONLINERESUMED = 15;

  private static final int LAYOUT_DIALOGOPENFREECONTENT = 16;

  private static final int LAYOUT_DIALOGPURCHASELIMITCHECKING = 17;

  private static final int LAYOUT_DIALOGPURCHASENONCHECKED = 18;

  private static final int LAYOUT_DIALOGPURCHASENONCHECKEDVOLUME = 19;

  private static final int LAYOUT_DIALOGREBOOT = 20;

  private static final int LAYOUT_DIALOGREQUIREDDATAUPDATE = 21;

  private static final int LAYOUT_DIALOGREWARDED = 22;

  private static final int LAYOUT_DIALOGSERVICEEND = 23;

  private static final int LAYOUT_DIALOGSTORAGENOTENOUGH = 24;

  private static final int LAYOUT_DIALOGTHUMBNAIL = 25;

  private static final int LAYOUT_DIALOGUPDATE = 26;

  /**
   * Numbers 27 to 49 are the fragment layouts, all still inside the first dispatch range.
   */
  private static final int LAYOUT_FRAGMENTBULKBUYINGRENTALSTORY = 27;

  private static final int LAYOUT_FRAGMENTBULKBUYINGSTORY = 28;

  private static final int LAYOUT_FRAGMENTBULKBUYINGVOLUME = 29;

  private static final int LAYOUT_FRAGMENTCOINHISTORYTOP = 30;

  private static final int LAYOUT_FRAGMENTCONTENTLICENSE = 31;

  private static final int LAYOUT_FRAGMENTLIBRARYTOP = 32;

  private static final int LAYOUT_FRAGMENTLIMITEDTIMECOINS = 33;

  private static final int LAYOUT_FRAGMENTOFFLINEBOOKSHELFSTORYLIST = 34;

  private static final int LAYOUT_FRAGMENTOFFLINEBOOKSHELFVOLUMELIST = 35;

  private static final int LAYOUT_FRAGMENTPURCHASECOINLIST = 36;

  private static final int LAYOUT_FRAGMENTPURCHASECOINS = 37;

  private static final int LAYOUT_FRAGMENTSEARCH = 38;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORYRESULTS = 39;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTS = 40;

  private static final int LAYOUT_FRAGMENTSEARCHSUGGEST = 41;

  private static final int LAYOUT_FRAGMENTSEARCHTAGRESULTS = 42;

  private static final int LAYOUT_FRAGMENTTABPAGESTORYLIST = 43;

  private static final int LAYOUT_FRAGMENTTABPAGEVOLUMELIST = 44;

  private static final int LAYOUT_FRAGMENTTITLEDETAIL = 45;

  private static final int LAYOUT_FRAGMENTTITLEINFORMATION = 46;

  private static final int LAYOUT_FRAGMENTTITLESTORYLIST = 47;

  private static final int LAYOUT_FRAGMENTTITLEVOLUMELIST = 48;

  private static final int LAYOUT_FRAGMENTUSAGEHISTORY = 49;

  /**
   * 50 is the last number sent to the first switch method: (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_TAGITEMAUTHER = 50;

  /**
   * 51 is the first number sent to the second switch method: (51 - 1) / 50 is 1, so this constant
   * and the next are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_TAGITEMDETAIL = 51;

  private static final int LAYOUT_TAGITEMOTHER = 52;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* numbers above. The initial capacity
   * of 52 equals the number of puts in the static block, so the arrays are not regrown while they
   * are filled. SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup
   * among 52 keys takes about six comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs during class initialisation, before any method of this class can be called, so
    // getDataBinder never sees a partly filled table. Each resource id is put once; putting the
    // same key again would overwrite its earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colophon, LAYOUT_ACTIVITYCOLOPHON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epub_viewer, LAYOUT_ACTIVITYEPUBVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_bookshelf, LAYOUT_ACTIVITYOFFLINEBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colophon_view, LAYOUT_COLOPHONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colophon_view_offline, LAYOUT_COLOPHONVIEWOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_history_id_copy, LAYOUT_DIALOGCOINHISTORYIDCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_completed_login, LAYOUT_DIALOGCOMPLETEDLOGIN);
    // Only one put for dialog_completed_purchase, because its default and xxxhdpi files have the
    // same resource id; the split into two binding classes happens later on the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_completed_purchase, LAYOUT_DIALOGCOMPLETEDPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_reload, LAYOUT_DIALOGDATARELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_download_content, LAYOUT_DIALOGDELETEDOWNLOADCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_message, LAYOUT_DIALOGERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_incomplete_purchase, LAYOUT_DIALOGINCOMPLETEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_limit, LAYOUT_DIALOGOFFLINELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_resumed, LAYOUT_DIALOGONLINERESUMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_free_content, LAYOUT_DIALOGOPENFREECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_limit_checking, LAYOUT_DIALOGPURCHASELIMITCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_non_checked, LAYOUT_DIALOGPURCHASENONCHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_non_checked_volume, LAYOUT_DIALOGPURCHASENONCHECKEDVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reboot, LAYOUT_DIALOGREBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_required_data_update, LAYOUT_DIALOGREQUIREDDATAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rewarded, LAYOUT_DIALOGREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_end, LAYOUT_DIALOGSERVICEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_not_enough, LAYOUT_DIALOGSTORAGENOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_thumbnail, LAYOUT_DIALOGTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_buying_rental_story, LAYOUT_FRAGMENTBULKBUYINGRENTALSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_buying_story, LAYOUT_FRAGMENTBULKBUYINGSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_buying_volume, LAYOUT_FRAGMENTBULKBUYINGVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_history_top, LAYOUT_FRAGMENTCOINHISTORYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_license, LAYOUT_FRAGMENTCONTENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_top, LAYOUT_FRAGMENTLIBRARYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_time_coins, LAYOUT_FRAGMENTLIMITEDTIMECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_bookshelf_story_list, LAYOUT_FRAGMENTOFFLINEBOOKSHELFSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_bookshelf_volume_list, LAYOUT_FRAGMENTOFFLINEBOOKSHELFVOLUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_coin_list, LAYOUT_FRAGMENTPURCHASECOINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_coins, LAYOUT_FRAGMENTPURCHASECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history_results, LAYOUT_FRAGMENTSEARCHHISTORYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_results, LAYOUT_FRAGMENTSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_suggest, LAYOUT_FRAGMENTSEARCHSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tag_results, LAYOUT_FRAGMENTSEARCHTAGRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_page_story_list, LAYOUT_FRAGMENTTABPAGESTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_page_volume_list, LAYOUT_FRAGMENTTABPAGEVOLUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title_detail, LAYOUT_FRAGMENTTITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title_information, LAYOUT_FRAGMENTTITLEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title_story_list, LAYOUT_FRAGMENTTITLESTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title_volume_list, LAYOUT_FRAGMENTTITLEVOLUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usage_history, LAYOUT_FRAGMENTUSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item_auther, LAYOUT_TAGITEMAUTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item_detail, LAYOUT_TAGITEMDETAIL);
    // After this line the table holds all 52 entries, matching the highest LAYOUT_* number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item_other, LAYOUT_TAGITEMOTHER);
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the view's tag with the exact string
   * "layout/<name>_0" and builds that layout's binding from the component and view, or throws
   * IllegalArgumentException when the tag differs. For example, number 2 with tag
   * "layout/activity_epub_viewer_0" returns an ActivityEpubViewerBindingImpl, while number 2 with
   * tag "layout/dialog_update_0" throws. A number with no case falls out of the switch and gives
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYCOLOPHON: {
        // The string literal is the receiver of equals, so the check needs only tag to be an
        // Object: a non-String tag simply compares false and leads to the exception below.
        if ("layout/activity_colophon_0".equals(tag)) {
          return new ActivityColophonBindingImpl(component, view);
        }
        // Throwing rather than returning null makes a view whose tag disagrees with the requested
        // layout id fail at binding time; the message shows the tag actually received, turned to
        // text by string concatenation.
        throw new IllegalArgumentException("The tag for activity_colophon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEPUBVIEWER: {
        if ("layout/activity_epub_viewer_0".equals(tag)) {
          return new ActivityEpubViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_epub_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINEBOOKSHELF: {
        if ("layout/activity_offline_bookshelf_0".equals(tag)) {
          return new ActivityOfflineBookshelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_bookshelf is invalid. Received: " + tag);
      }
      case  LAYOUT_COLOPHONVIEW: {
        if ("layout/colophon_view_0".equals(tag)) {
          return new ColophonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colophon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COLOPHONVIEWOFFLINE: {
        if ("layout/colophon_view_offline_0".equals(tag)) {
          return new ColophonViewOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for colophon_view_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOINHISTORYIDCOPY: {
        if ("layout/dialog_coin_history_id_copy_0".equals(tag)) {
          return new DialogCoinHistoryIdCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coin_history_id_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETEDLOGIN: {
        if ("layout/dialog_completed_login_0".equals(tag)) {
          return new DialogCompletedLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_completed_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETEDPURCHASE: {
        // Two tags are accepted here, each leading to its own class built with the same component
        // and view. The default tag is tried first, then the xxxhdpi one; which file was inflated,
        // and so which tag arrives, is chosen by Android's resource system from the device's
        // screen density.
        if ("layout/dialog_completed_purchase_0".equals(tag)) {
          return new DialogCompletedPurchaseBindingImpl(component, view);
        }
        if ("layout-xxxhdpi/dialog_completed_purchase_0".equals(tag)) {
          return new DialogCompletedPurchaseBindingXxxhdpiImpl(component, view);
        }
        // Reached only when the tag matches neither the default nor the xxxhdpi string.
        throw new IllegalArgumentException("The tag for dialog_completed_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATARELOAD: {
        if ("layout/dialog_data_reload_0".equals(tag)) {
          return new DialogDataReloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_reload is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEDOWNLOADCONTENT: {
        if ("layout/dialog_delete_download_content_0".equals(tag)) {
          return new DialogDeleteDownloadContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_download_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERRORMESSAGE: {
        if ("layout/dialog_error_message_0".equals(tag)) {
          return new DialogErrorMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINCOMPLETEPURCHASE: {
        if ("layout/dialog_incomplete_purchase_0".equals(tag)) {
          return new DialogIncompletePurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_incomplete_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOFFLINE: {
        if ("layout/dialog_offline_0".equals(tag)) {
          return new DialogOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOFFLINELIMIT: {
        if ("layout/dialog_offline_limit_0".equals(tag)) {
          return new DialogOfflineLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONLINERESUMED: {
        if ("layout/dialog_online_resumed_0".equals(tag)) {
          return new DialogOnlineResumedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_online_resumed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENFREECONTENT: {
        if ("layout/dialog_open_free_content_0".equals(tag)) {
          return new DialogOpenFreeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_free_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPURCHASELIMITCHECKING: {
        if ("layout/dialog_purchase_limit_checking_0".equals(tag)) {
          return new DialogPurchaseLimitCheckingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_limit_checking is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPURCHASENONCHECKED: {
        if ("layout/dialog_purchase_non_checked_0".equals(tag)) {
          return new DialogPurchaseNonCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_non_checked is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPURCHASENONCHECKEDVOLUME: {
        if ("layout/dialog_purchase_non_checked_volume_0".equals(tag)) {
          return new DialogPurchaseNonCheckedVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_non_checked_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREBOOT: {
        if ("layout/dialog_reboot_0".equals(tag)) {
          return new DialogRebootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reboot is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUIREDDATAUPDATE: {
        if ("layout/dialog_required_data_update_0".equals(tag)) {
          return new DialogRequiredDataUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_required_data_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDED: {
        if ("layout/dialog_rewarded_0".equals(tag)) {
          return new DialogRewardedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rewarded is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSERVICEEND: {
        if ("layout/dialog_service_end_0".equals(tag)) {
          return new DialogServiceEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_service_end is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORAGENOTENOUGH: {
        if ("layout/dialog_storage_not_enough_0".equals(tag)) {
          return new DialogStorageNotEnoughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_storage_not_enough is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTHUMBNAIL: {
        if ("layout/dialog_thumbnail_0".equals(tag)) {
          return new DialogThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKBUYINGRENTALSTORY: {
        if ("layout/fragment_bulk_buying_rental_story_0".equals(tag)) {
          return new FragmentBulkBuyingRentalStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk_buying_rental_story is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKBUYINGSTORY: {
        if ("layout/fragment_bulk_buying_story_0".equals(tag)) {
          return new FragmentBulkBuyingStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk_buying_story is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKBUYINGVOLUME: {
        if ("layout/fragment_bulk_buying_volume_0".equals(tag)) {
          return new FragmentBulkBuyingVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk_buying_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOINHISTORYTOP: {
        if ("layout/fragment_coin_history_top_0".equals(tag)) {
          return new FragmentCoinHistoryTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_history_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTLICENSE: {
        if ("layout/fragment_content_license_0".equals(tag)) {
          return new FragmentContentLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_license is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARYTOP: {
        if ("layout/fragment_library_top_0".equals(tag)) {
          return new FragmentLibraryTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITEDTIMECOINS: {
        if ("layout/fragment_limited_time_coins_0".equals(tag)) {
          return new FragmentLimitedTimeCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_time_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEBOOKSHELFSTORYLIST: {
        if ("layout/fragment_offline_bookshelf_story_list_0".equals(tag)) {
          return new FragmentOfflineBookshelfStoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_bookshelf_story_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEBOOKSHELFVOLUMELIST: {
        if ("layout/fragment_offline_bookshelf_volume_list_0".equals(tag)) {
          return new FragmentOfflineBookshelfVolumeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_bookshelf_volume_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASECOINLIST: {
        if ("layout/fragment_purchase_coin_list_0".equals(tag)) {
          return new FragmentPurchaseCoinListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_coin_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASECOINS: {
        if ("layout/fragment_purchase_coins_0".equals(tag)) {
          return new FragmentPurchaseCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORYRESULTS: {
        if ("layout/fragment_search_history_results_0".equals(tag)) {
          return new FragmentSearchHistoryResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTS: {
        if ("layout/fragment_search_results_0".equals(tag)) {
          return new FragmentSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSUGGEST: {
        if ("layout/fragment_search_suggest_0".equals(tag)) {
          return new FragmentSearchSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTAGRESULTS: {
        if ("layout/fragment_search_tag_results_0".equals(tag)) {
          return new FragmentSearchTagResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tag_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABPAGESTORYLIST: {
        if ("layout/fragment_tab_page_story_list_0".equals(tag)) {
          return new FragmentTabPageStoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_page_story_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABPAGEVOLUMELIST: {
        if ("layout/fragment_tab_page_volume_list_0".equals(tag)) {
          return new FragmentTabPageVolumeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_page_volume_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTITLEDETAIL: {
        if ("layout/fragment_title_detail_0".equals(tag)) {
          return new FragmentTitleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTITLEINFORMATION: {
        if ("layout/fragment_title_information_0".equals(tag)) {
          return new FragmentTitleInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTITLESTORYLIST: {
        if ("layout/fragment_title_story_list_0".equals(tag)) {
          return new FragmentTitleStoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title_story_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTITLEVOLUMELIST: {
        if ("layout/fragment_title_volume_list_0".equals(tag)) {
          return new FragmentTitleVolumeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title_volume_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSAGEHISTORY: {
        if ("layout/fragment_usage_history_0".equals(tag)) {
          return new FragmentUsageHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGITEMAUTHER: {
        if ("layout/tag_item_auther_0".equals(tag)) {
          // Number 50 is the last case of this method; numbers 51 and 52 never arrive here because
          // getDataBinder sends them to internalGetViewDataBinding1.
          return new TagItemAutherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_auther is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50, which getDataBinder never passes, since its
    // dispatch sends only quotient 0 here.
    return null;
  }

  /**
   * Handles the numbers whose quotient (number - 1) / 50 is 1, that is 51 to 100; only 51 and 52
   * are used. Each method holds at most 50 cases, so a 101st layout would need a third method and
   * a case 2 in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_TAGITEMDETAIL: {
        if ("layout/tag_item_detail_0".equals(tag)) {
          return new TagItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGITEMOTHER: {
        if ("layout/tag_item_other_0".equals(tag)) {
          return new TagItemOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_other is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this switch has no case for.
    return null;
  }

  /**
   * Builds the binding for a single root view. The resource id is turned into its internal number;
   * 0 means the id is not in INTERNAL_LAYOUT_ID_LOOKUP and the method returns null. For a known id
   * the view must carry a tag, then the number is dispatched by range. Example: tag_item_other has
   * number 52, (52 - 1) / 50 is 1, internalGetViewDataBinding1 receives it and, with tag
   * "layout/tag_item_other_0", returns a TagItemOtherBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // localizedLayoutId holds the internal LAYOUT_* number, not a resource id; it is 0 for any id
    // the table does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test relies on the internal numbers starting at 1, so 0 can mean "absent".
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so both switch methods compare the same object;
      // checking it for null first means they never receive null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers in blocks of 50: 1 to 50 give 0 and 51 to 100 give 1.
      // With numbers up to 52 only these two quotients occur; the switch has no default, so any
      // other quotient would fall through to return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the resource id is unknown to this mapper, or if dispatch found no method for
    // the number.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null for a null or
   * empty array; for a known layout it requires the first view to have a tag and throws otherwise.
   * On every path that does not throw it returns null, so no layout in this mapper yields a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its R.layout resource id, returning 0 for a null or
   * unknown tag. Both dialog_completed_purchase tags return the same id, so the result alone
   * cannot tell the two variants apart; getDataBinder separates them later by the tag itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null means a null tag never triggers initialisation of
    // InnerLayoutIdLookup, whose map is built only on the first read of its sKeys field.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because the map holds Integer; unboxing a missing value into the
    // int result would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable index into its name from InnerBrLookup: 0 gives "_all", 1 gives "storyList"
   * and 2 gives "volumeList". SparseArray.get returns null for any other index, and that null is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding one new mapper from the library's baseAdapters
   * package, so this mapper's layouts and that module's bindings are resolved together. Callers
   * get their own list and can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder: the JVM initialises it only on the first access to sKeys, so this table
   * is built on the first call to convertBrIdToString and never before.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 equals the three puts below; the keys are the variable indexes 0 to 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // "_all" is the name the data binding library uses for index 0, which stands for every
      // property at once rather than one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "storyList");
      sKeys.put(2, "volumeList");
    }
  }

  /**
   * Static nested holder for the tag-to-layout map, initialised on the first read of sKeys from
   * getLayoutId. Its keys must be exactly the tag strings the switch methods compare against; a
   * tag listed here but missing from a case would give a layout id that getDataBinder then rejects
   * with IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 53 entries are stored: one tag for each of the 52 layouts plus a second tag for the xxxhdpi
     * dialog_completed_purchase file.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      sKeys.put("layout/activity_colophon_0", R.layout.activity_colophon);
      sKeys.put("layout/activity_epub_viewer_0", R.layout.activity_epub_viewer);
      sKeys.put("layout/activity_offline_bookshelf_0", R.layout.activity_offline_bookshelf);
      sKeys.put("layout/colophon_view_0", R.layout.colophon_view);
      sKeys.put("layout/colophon_view_offline_0", R.layout.colophon_view_offline);
      sKeys.put("layout/dialog_coin_history_id_copy_0", R.layout.dialog_coin_history_id_copy);
      sKeys.put("layout/dialog_completed_login_0", R.layout.dialog_completed_login);
      sKeys.put("layout/dialog_completed_purchase_0", R.layout.dialog_completed_purchase);
      // A different key with the same value as the line above, so both entries stay in the map; a
      // repeated key, by contrast, would replace the earlier value.
      sKeys.put("layout-xxxhdpi/dialog_completed_purchase_0", R.layout.dialog_completed_purchase);
      sKeys.put("layout/dialog_data_reload_0", R.layout.dialog_data_reload);
      sKeys.put("layout/dialog_delete_download_content_0", R.layout.dialog_delete_download_content);
      sKeys.put("layout/dialog_error_message_0", R.layout.dialog_error_message);
      sKeys.put("layout/dialog_incomplete_purchase_0", R.layout.dialog_incomplete_purchase);
      sKeys.put("layout/dialog_offline_0", R.layout.dialog_offline);
      sKeys.put("layout/dialog_offline_limit_0", R.layout.dialog_offline_limit);
      sKeys.put("layout/dialog_online_resumed_0", R.layout.dialog_online_resumed);
      sKeys.put("layout/dialog_open_free_content_0", R.layout.dialog_open_free_content);
      sKeys.put("layout/dialog_purchase_limit_checking_0", R.layout.dialog_purchase_limit_checking);
      sKeys.put("layout/dialog_purchase_non_checked_0", R.layout.dialog_purchase_non_checked);
      sKeys.put("layout/dialog_purchase_non_checked_volume_0", R.layout.dialog_purchase_non_checked_volume);
      sKeys.put("layout/dialog_reboot_0", R.layout.dialog_reboot);
      sKeys.put("layout/dialog_required_data_update_0", R.layout.dialog_required_data_update);
      sKeys.put("layout/dialog_rewarded_0", R.layout.dialog_rewarded);
      sKeys.put("layout/dialog_service_end_0", R.layout.dialog_service_end);
      sKeys.put("layout/dialog_storage_not_enough_0", R.layout.dialog_storage_not_enough);
      sKeys.put("layout/dialog_thumbnail_0", R.layout.dialog_thumbnail);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_bulk_buying_rental_story_0", R.layout.fragment_bulk_buying_rental_story);
      sKeys.put("layout/fragment_bulk_buying_story_0", R.layout.fragment_bulk_buying_story);
      sKeys.put("layout/fragment_bulk_buying_volume_0", R.layout.fragment_bulk_buying_volume);
      sKeys.put("layout/fragment_coin_history_top_0", R.layout.fragment_coin_history_top);
      sKeys.put("layout/fragment_content_license_0", R.layout.fragment_content_license);
      sKeys.put("layout/fragment_library_top_0", R.layout.fragment_library_top);
      sKeys.put("layout/fragment_limited_time_coins_0", R.layout.fragment_limited_time_coins);
      sKeys.put("layout/fragment_offline_bookshelf_story_list_0", R.layout.fragment_offline_bookshelf_story_list);
      sKeys.put("layout/fragment_offline_bookshelf_volume_list_0", R.layout.fragment_offline_bookshelf_volume_list);
      sKeys.put("layout/fragment_purchase_coin_list_0", R.layout.fragment_purchase_coin_list);
      sKeys.put("layout/fragment_purchase_coins_0", R.layout.fragment_purchase_coins);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_history_results_0", R.layout.fragment_search_history_results);
      sKeys.put("layout/fragment_search_results_0", R.layout.fragment_search_results);
      sKeys.put("layout/fragment_search_suggest_0", R.layout.fragment_search_suggest);
      sKeys.put("layout/fragment_search_tag_results_0", R.layout.fragment_search_tag_results);
      sKeys.put("layout/fragment_tab_page_story_list_0", R.layout.fragment_tab_page_story_list);
      sKeys.put("layout/fragment_tab_page_volume_list_0", R.layout.fragment_tab_page_volume_list);
      sKeys.put("layout/fragment_title_detail_0", R.layout.fragment_title_detail);
      sKeys.put("layout/fragment_title_information_0", R.layout.fragment_title_information);
      sKeys.put("layout/fragment_title_story_list_0", R.layout.fragment_title_story_list);
      sKeys.put("layout/fragment_title_volume_list_0", R.layout.fragment_title_volume_list);
      sKeys.put("layout/fragment_usage_history_0", R.layout.fragment_usage_history);
      sKeys.put("layout/tag_item_auther_0", R.layout.tag_item_auther);
      sKeys.put("layout/tag_item_detail_0", R.layout.tag_item_detail);
      // Last of the 53 puts; the values are R.layout resource ids, the same keys used in
      // INTERNAL_LAYOUT_ID_LOOKUP, so a result from getLayoutId can be passed straight to
      // getDataBinder.
      sKeys.put("layout/tag_item_other_0", R.layout.tag_item_other);
    }
  }
}
