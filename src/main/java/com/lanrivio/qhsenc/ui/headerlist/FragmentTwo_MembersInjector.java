/*
 * Fills the five dependency fields of a FragmentTwo from providers, through Dagger's
 * MembersInjector interface. The constructor or create stores one Provider per field. Each
 * injectMembers call then asks every provider for a value and passes it to the matching static
 * inject method, which assigns it straight to the fragment's field. Those static methods can also
 * be called alone to set a single field without touching the others.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory;
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTwo_MembersInjector implements MembersInjector<FragmentTwo> {
  private final Provider<HeaderListPictureAdapter> pictureAdapterProvider;

  /**
   * Supplies a DetailListPictureAdapter for the pictureAdapterProgress field, a different adapter
   * type from the HeaderListPictureAdapter that pictureAdapterProvider supplies.
   */
  private final Provider<DetailListPictureAdapter> pictureAdapterProgressProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider;

  public FragmentTwo_MembersInjector(Provider<HeaderListPictureAdapter> pictureAdapterProvider,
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

  /**
   * Builds the same injector as the constructor but returns it typed as MembersInjector, so
   * callers see only injectMembers.
   */
  public static MembersInjector<FragmentTwo> create(
      Provider<HeaderListPictureAdapter> pictureAdapterProvider,
      Provider<DetailListPictureAdapter> pictureAdapterProgressProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider) {
    return new FragmentTwo_MembersInjector(pictureAdapterProvider, pictureAdapterProgressProvider, layoutManagerProvider, sessionManagerProvider, headerListDetailViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentTwo instance) {
    injectPictureAdapter(instance, pictureAdapterProvider.get());
    injectPictureAdapterProgress(instance, pictureAdapterProgressProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactoryProvider.get());
  }

  public static void injectPictureAdapter(FragmentTwo instance,
      HeaderListPictureAdapter pictureAdapter) {
    // The direct assignment requires this FragmentTwo field to be visible from this package, so
    // making it private would stop this class compiling.
    instance.pictureAdapter = pictureAdapter;
  }

  public static void injectPictureAdapterProgress(FragmentTwo instance,
      DetailListPictureAdapter pictureAdapterProgress) {
    instance.pictureAdapterProgress = pictureAdapterProgress;
  }

  public static void injectLayoutManager(FragmentTwo instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectSessionManager(FragmentTwo instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectHeaderListDetailViewModelFactory(FragmentTwo instance,
      HeaderListDetailViewModelFactory headerListDetailViewModelFactory) {
    instance.headerListDetailViewModelFactory = headerListDetailViewModelFactory;
  }
}
