package com.garsatix.assesstool.history.ui;

import com.garsatix.assesstool.utils.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would generate for ActivityHistory.
 */
public abstract class Hilt_ActivityHistory extends HiltEntryActivity {
  @Override
  protected void inject() {
    ((ActivityHistory_GeneratedInjector) generatedComponent()).injectActivityHistory(UnsafeCasts.<ActivityHistory>unsafeCast(this));
  }
}
