package com.garsatix.assesstool.report.ui;

import com.garsatix.assesstool.utils.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would generate for ActivityReport.
 */
public abstract class Hilt_ActivityReport extends HiltEntryActivity {
  @Override
  protected void inject() {
    ((ActivityReport_GeneratedInjector) generatedComponent()).injectActivityReport(UnsafeCasts.<ActivityReport>unsafeCast(this));
  }
}
