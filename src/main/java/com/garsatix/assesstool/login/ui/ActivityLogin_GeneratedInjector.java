/*
 * Declares the single method that supplies dependencies into an ActivityLogin instance.
 */
package com.garsatix.assesstool.login.ui;

public interface ActivityLogin_GeneratedInjector {
  void injectActivityLogin(ActivityLogin activityLogin);
}
