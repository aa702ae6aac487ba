/*
 * Injection hook for ActivityMenu, which ActivityC implements to inject the activity.
 */
package com.garsatix.assesstool.menu.ui;

public interface ActivityMenu_GeneratedInjector {
  void injectActivityMenu(ActivityMenu activityMenu);
}
