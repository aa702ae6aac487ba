/*
 * Gives activities Hilt injection and Hilt's ViewModel factory, with each subclass's inject()
 * naming its own generated injector. A listener registered in the constructor runs injection when
 * ComponentActivity makes the context available during super.onCreate. Injection is therefore done
 * before the rest of onCreate and before any subclass code that runs after its own super call. The
 * component manager is created lazily and shared by generatedComponent() and the saved-state setup
 * in onCreate.
 */
package com.garsatix.assesstool.utils;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What Hilt's Gradle plugin would generate into each activity's Hilt_ base class: it injects the
 * activity once its context is available and gives it Hilt's ViewModel factory. Each Hilt_ class
 * names its own injector.
 */
public abstract class HiltEntryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected HiltEntryActivity() {
    super();
    // The context is not yet available while the constructor runs, so the listener fires later
    // inside super.onCreate, and the flag lets it inject only once.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        inject();
      }
    });
  }

  /** Hands this activity to its generated injector. */
  protected abstract void inject();

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // super.onCreate must come first, because injection happens inside that call. The holder comes
    // from the activity's retained component.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      // An invalid holder has no creation extras yet; supplying the default ones lets it build
      // SavedStateHandles for Hilt view models.
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never got this far, so clear() is skipped rather than failing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The cast chooses the ComponentActivity overload of Hilt's activity factory, which falls back
    // to the default factory for non-Hilt view models.
    return DefaultViewModelFactories.getActivityFactory((ComponentActivity) this, super.getDefaultViewModelProviderFactory());
  }
}
