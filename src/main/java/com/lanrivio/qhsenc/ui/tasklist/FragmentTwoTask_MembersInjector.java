/*
 * Fills FragmentTwoTask's five injected fields from one Provider per dependency, assigning them in
 * a fixed order through static setters. The fragment's headerListDetailViewModel, repo and
 * lastSelectedZonePos have no @Inject, so they are not touched here. headerListDetailViewModel is
 * lateinit and throws if read before the fragment sets it, while repo stays null and
 * lastSelectedZonePos stays 0.
 */
package com.lanrivio.qhsenc.ui.tasklist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory;
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTwoTask_MembersInjector implements MembersInjector<FragmentTwoTask> {
  /**
   * Providers are listed in the order injectMembers uses, which differs from the fragment's own
   * declaration order.
   */
  private final Provider<HeaderListPictureAdapter> pictureAdapterProvider;

  /**
   * A different type from pictureAdapter's HeaderListPictureAdapter, so each adapter comes from
   * its own binding.
   */
  private final Provider<DetailListPictureAdapter> pictureAdapterProgressProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider;

  /**
   * All five Provider types differ, so a mixed-up argument order fails to compile.
   */
  public FragmentTwoTask_MembersInjector(Provider<HeaderListPictureAdapter> pictureAdapterProvider,
      Provider<DetailListPictureAdapter> pictureAdapterProgressProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider) {
    this.pictureAdapterProvider = pictureAdapterProvider;
    this.pictureAdapterProgressProvider = pictureAdapterProgressProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.headerListDetailViewModelFactoryProvider = headerListDetailViewModelFactoryProvider;
  }

  public static MembersInjector<FragmentTwoTask> create(
      Provider<HeaderListPictureAdapter> pictureAdapterProvider,
      Provider<DetailListPictureAdapter> pictureAdapterProgressProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider) {
    return new FragmentTwoTask_MembersInjector(pictureAdapterProvider, pictureAdapterProgressProvider, layoutManagerProvider, sessionManagerProvider, headerListDetailViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentTwoTask instance) {
    // HeaderListPictureAdapter_Factory builds a new adapter on each get(), so unless the component
    // scopes that binding, each injection gets its own.
    injectPictureAdapter(instance, pictureAdapterProvider.get());
    injectPictureAdapterProgress(instance, pictureAdapterProgressProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactoryProvider.get());
  }

  /**
   * Static, so one field can be set without an injector instance; the value is stored as given.
   */
  public static void injectPictureAdapter(FragmentTwoTask instance,
      HeaderListPictureAdapter pictureAdapter) {
    instance.pictureAdapter = pictureAdapter;
  }

  public static void injectPictureAdapterProgress(FragmentTwoTask instance,
      DetailListPictureAdapter pictureAdapterProgress) {
    instance.pictureAdapterProgress = pictureAdapterProgress;
  }

  public static void injectLayoutManager(FragmentTwoTask instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectSessionManager(FragmentTwoTask instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectHeaderListDetailViewModelFactory(FragmentTwoTask instance,
      HeaderListDetailViewModelFactory headerListDetailViewModelFactory) {
    instance.headerListDetailViewModelFactory = headerListDetailViewModelFactory;
  }
}
