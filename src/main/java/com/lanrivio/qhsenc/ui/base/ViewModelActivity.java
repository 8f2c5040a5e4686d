package com.lanrivio.qhsenc.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Base of the screens whose view model comes from a ViewModelLoader, so it survives recreation.
 * Java, because subclasses use both {@code binding}/{@code viewModel} and their get/set forms.
 * The loader hands the view model over on every start (onLoadFinished, then onBind); it is bound
 * while the screen is resumed.
 */
public abstract class ViewModelActivity<T extends ViewModel, B extends ViewDataBinding> extends BaseActivity
    implements LoaderManager.LoaderCallbacks<T> {

  private static final int VIEW_MODEL_LOADER_ID = 1;

  @Inject
  Provider<ViewModelLoader<T>> viewModelLoaderProvider;

  protected B binding;

  protected T viewModel;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs in super.onCreate, before the layout is set and the loader is asked for.
    super.onCreate(savedInstanceState);
    binding = getViewBinding();
    LoaderManager.getInstance(this).initLoader(VIEW_MODEL_LOADER_ID, null, this);
  }

  protected abstract B getViewBinding();

  protected void onBind() {
  }

  @NonNull
  @Override
  public Loader<T> onCreateLoader(int id, @Nullable Bundle args) {
    return viewModelLoaderProvider.get();
  }

  @Override
  public void onLoadFinished(@NonNull Loader<T> loader, T data) {
    setViewModel(data);
    onBind();
  }

  @Override
  public void onLoaderReset(@NonNull Loader<T> loader) {
    viewModel = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (viewModel != null) {
      viewModel.bind();
    }
  }

  @Override
  protected void onPause() {
    if (viewModel != null) {
      viewModel.unbind();
    }
    super.onPause();
  }

  public B getBinding() {
    return binding;
  }

  public T getViewModel() {
    return viewModel;
  }

  public void setViewModel(T viewModel) {
    this.viewModel = viewModel;
  }
}
