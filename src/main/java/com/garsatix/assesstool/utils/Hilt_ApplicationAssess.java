/*
 * Builds the application's singleton Dagger component and injects ApplicationAssess into it.
 * ApplicationComponentManager calls the builder lambda on the first generatedComponent() call,
 * handing the application itself to ApplicationContextModule as the context. onCreate injects once
 * and only then runs super.onCreate.
 */
package com.garsatix.assesstool.utils;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that Hilt's Gradle plugin would generate for ApplicationAssess: it builds the
 * singleton component and injects the application in onCreate.
 */
public abstract class Hilt_ApplicationAssess extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Built lazily, so no component exists until the first generatedComponent() call.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApplicationAssess_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationAssess.this))
          .build());

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((ApplicationAssess_GeneratedInjector) generatedComponent()).injectApplicationAssess(UnsafeCasts.<ApplicationAssess>unsafeCast(this));
    }
    // Injection happens before this call returns, so a subclass's onCreate finds its fields set
    // right after calling super.
    super.onCreate();
  }
}
