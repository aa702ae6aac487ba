/*
 * Injection hook for ActivityReport, which ActivityC implements to inject the activity.
 */
package com.garsatix.assesstool.report.ui;

public interface ActivityReport_GeneratedInjector {
  void injectActivityReport(ActivityReport activityReport);
}
