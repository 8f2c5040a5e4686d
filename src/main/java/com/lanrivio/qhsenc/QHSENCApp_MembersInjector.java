/*
 * Fills the androidInjector field of a QHSENCApp. injectMembers calls get() on the stored Provider
 * on each call and passes the result to injectAndroidInjector, which assigns the field directly.
 */
package com.lanrivio.qhsenc;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QHSENCApp_MembersInjector implements MembersInjector<QHSENCApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public QHSENCApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<QHSENCApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new QHSENCApp_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(QHSENCApp instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * This is static, so a caller that already holds a DispatchingAndroidInjector can set the field
   * without going through a Provider.
   */
  public static void injectAndroidInjector(
      QHSENCApp instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
