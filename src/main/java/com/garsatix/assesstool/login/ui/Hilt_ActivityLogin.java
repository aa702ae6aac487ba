package com.garsatix.assesstool.login.ui;

import com.garsatix.assesstool.utils.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would generate for ActivityLogin.
 */
public abstract class Hilt_ActivityLogin extends HiltEntryActivity {
  @Override
  protected void inject() {
    ((ActivityLogin_GeneratedInjector) generatedComponent()).injectActivityLogin(UnsafeCasts.<ActivityLogin>unsafeCast(this));
  }
}
