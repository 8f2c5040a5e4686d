/*
 * Fills the injected fields of an already created HeaderListDetailActivity: two picture adapters,
 * a linear layout manager, a session manager and a view model factory. injectMembers resolves each
 * of the five providers once and hands the result to a matching static setter that assigns the
 * field directly. These fields therefore keep their default null until injectMembers has run on
 * that instance.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter;
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the five provider references, so the same injector can be applied to any number of
 * activity instances. Each instance gets the values the providers return at the moment it is
 * injected.
 */
public final class HeaderListDetailActivity_MembersInjector implements MembersInjector<HeaderListDetailActivity> {
  private final Provider<HeaderListPictureAdapter> pictureAdapterProvider;

  private final Provider<DetailListPictureAdapter> pictureAdapterProgressProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider;

  public HeaderListDetailActivity_MembersInjector(
      Provider<HeaderListPictureAdapter> pictureAdapterProvider,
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

  public static MembersInjector<HeaderListDetailActivity> create(
      Provider<HeaderListPictureAdapter> pictureAdapterProvider,
      Provider<DetailListPictureAdapter> pictureAdapterProgressProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider) {
    return new HeaderListDetailActivity_MembersInjector(pictureAdapterProvider, pictureAdapterProgressProvider, layoutManagerProvider, sessionManagerProvider, headerListDetailViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HeaderListDetailActivity instance) {
    // Fields are set one after another in this order. If a provider throws partway through, the
    // earlier fields are already assigned and the later ones stay unset.
    injectPictureAdapter(instance, pictureAdapterProvider.get());
    injectPictureAdapterProgress(instance, pictureAdapterProgressProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes a single field by direct assignment, so the target field must be
   * visible from this package. A caller can also use a setter to assign one dependency without
   * running the others.
   */
  public static void injectPictureAdapter(HeaderListDetailActivity instance,
      HeaderListPictureAdapter pictureAdapter) {
    instance.pictureAdapter = pictureAdapter;
  }

  public static void injectPictureAdapterProgress(HeaderListDetailActivity instance,
      DetailListPictureAdapter pictureAdapterProgress) {
    instance.pictureAdapterProgress = pictureAdapterProgress;
  }

  public static void injectLayoutManager(HeaderListDetailActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectSessionManager(HeaderListDetailActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * This is the last setter in injectMembers order, and it overwrites any value already held in
   * headerListDetailViewModelFactory.
   */
  public static void injectHeaderListDetailViewModelFactory(HeaderListDetailActivity instance,
      HeaderListDetailViewModelFactory headerListDetailViewModelFactory) {
    instance.headerListDetailViewModelFactory = headerListDetailViewModelFactory;
  }
}
