/*
 * Holds the engineer's free-text report as one mutable string, which Form6 reads and replaces.
 */
package com.garsatix.assesstool

class EngineersReport (var engineersReport : String)
