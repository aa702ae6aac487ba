/*
 * Injection hook for ApplicationAssess, implemented by the root component SingletonC.
 */
package com.garsatix.assesstool.utils;

public interface ApplicationAssess_GeneratedInjector {
  void injectApplicationAssess(ApplicationAssess applicationAssess);
}
