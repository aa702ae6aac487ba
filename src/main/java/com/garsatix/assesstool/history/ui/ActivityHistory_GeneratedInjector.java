/*
 * Declares the single method that supplies dependencies into an ActivityHistory instance.
 */
package com.garsatix.assesstool.history.ui;

public interface ActivityHistory_GeneratedInjector {
  void injectActivityHistory(ActivityHistory activityHistory);
}
