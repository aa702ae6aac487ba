package com.garsatix.assesstool.menu.ui;

import com.garsatix.assesstool.utils.HiltEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would generate for ActivityMenu.
 */
public abstract class Hilt_ActivityMenu extends HiltEntryActivity {
  @Override
  protected void inject() {
    ((ActivityMenu_GeneratedInjector) generatedComponent()).injectActivityMenu(UnsafeCasts.<ActivityMenu>unsafeCast(this));
  }
}
