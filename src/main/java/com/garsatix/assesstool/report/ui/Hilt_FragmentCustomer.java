/*
 * Injects FragmentCustomer from a fragment component that Hilt builds lazily on first use. On the
 * first attach it wraps the host context, then casts the component to the fragment's generated
 * injector and injects the instance once. getContext and the layout inflater both hand out Hilt
 * context wrappers, so code and views reached through them resolve bindings from this fragment's
 * component.
 */
package com.garsatix.assesstool.report.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that Hilt's Gradle plugin would generate for FragmentCustomer: it injects the fragment
 * when it is attached and wraps its context in the fragment component's.
 */
public abstract class Hilt_FragmentCustomer extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first onAttach, so getContext returns null before the fragment is attached.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that reads it without taking the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one pass when the same instance is attached again after a detach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      ((FragmentCustomer_GeneratedInjector) generatedComponent()).injectFragmentCustomer(UnsafeCasts.<FragmentCustomer>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated for this fragment can reach its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked a second time under the lock so two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates Hilt view models and hands every other request to the fragment's
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
