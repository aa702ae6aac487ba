/*
 * Empty final class that declares no members and carries no behaviour of its own.
 */
package com.garsatix.assesstool.utils;

public final class ApplicationAssess_ComponentTreeDeps {
}
