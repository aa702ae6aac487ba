package com.garsatix.assesstool

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class SavedData {
    companion object{

        /**
         * Gson sets fields by their names, so renaming a property changes the stored JSON keys.
         */
        fun fromJson(string: String): SavedData {
            val gson = Gson();
            return gson.fromJson(string,SavedData::class.java);
        }

        const val exportfile = "tempcache"

        fun getFromFile(filePath: String): SavedData? {
            val file = File(filePath)

            // A missing file or malformed JSON gives null; read errors are not caught here.
            if (file.exists()) {
                try {
                    // Read the contents of the JSON file
                    val jsonString = file.readText()

                    // Parse the JSON string into a SavedData object
                    return fromJson(jsonString)
                } catch (e: JsonSyntaxException) {
                    // Handle JSON parsing exceptions (e.g., invalid JSON syntax)
                    return null
                }
            } else {
                println("File '$filePath' does not exist.")

                return null
            }
        }


        val tokenLength = 10

        /**
         * Picks 10 characters from 62 letters and digits with a secure random source, giving
         * 62^10 (about 8.4e17) possible tokens.
         */
        fun generateToken():String {
            val charset = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            val random = SecureRandom().asKotlinRandom()
            val randomString = (1..tokenLength).map { charset.random(random) }.joinToString("")

            return randomString
        }
    }

    var remaining_forms: Int = 0;
    var rememberme: Boolean = false;
    var totalforms: Int = 0

    var user_id: Int = 0;

    var username: String = ""
    var session: String = ""
    // Transient, so Gson never writes the password into the cache file.
    @Transient var password: String = ""
    var forms: ArrayList<FormData> = ArrayList()

    var message_token: String = ""



    fun toJson(): String {
        val gson = Gson();
        return gson.toJson(this);
    }

    fun exportToFile(filePath: String) {
        // Convert the object data to a JSON string
        val gson = Gson();
        val jsonstring = this.toJson();

        try {
            // Check that the JSON string deserializes to a SavedData object
            gson.fromJson(jsonstring, SavedData::class.java)

            File(filePath).writeText(jsonstring)
        } catch (e: JsonSyntaxException) {
            // Handle JSON parsing exceptions (e.g., invalid JSON syntax)
            return
        }
    }
}
