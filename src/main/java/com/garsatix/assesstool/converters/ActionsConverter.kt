/*
 * Serializes a list of ActionEntityItem to a JSON string and parses it back with Gson.
 */
package com.garsatix.assesstool.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garsatix.assesstool.entities.reports.ActionEntityItem

class ActionsConverter {

    fun fromActionEntityItemList(value: List<ActionEntityItem>): String {
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds ActionEntityItem objects
        // instead of generic maps.
        val type = object : TypeToken<List<ActionEntityItem>>() {}.type
        return gson.toJson(value, type)
    }

    fun toActionEntityItemList(value: String): List<ActionEntityItem> {
        val gson = Gson()
        val type = object : TypeToken<List<ActionEntityItem>>() {}.type
        return gson.fromJson(value, type)
    }
}
