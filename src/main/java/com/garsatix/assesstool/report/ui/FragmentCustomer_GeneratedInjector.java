/*
 * Injection hook for FragmentCustomer, which FragmentC implements to inject the fragment.
 */
package com.garsatix.assesstool.report.ui;

public interface FragmentCustomer_GeneratedInjector {
  void injectFragmentCustomer(FragmentCustomer fragmentCustomer);
}
