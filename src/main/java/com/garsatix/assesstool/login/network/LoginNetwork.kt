/*
 * Sends the login and refresh calls as form POSTs through an injected Volley RequestQueue and
 * turns each JSON reply into a LoginResponse or RefreshResponse. Each suspend method creates a
 * CompletableDeferred, queues a StringRequest whose success and error listeners complete it, then
 * suspends on await until Volley calls back. Network errors, replies that are not JSON, missing
 * fields and server-reported failures all come back to the caller as null, so callers cannot tell
 * them apart. The two methods share only the queue and the parameter-name constants.
 */
package com.garsatix.assesstool.login.network

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsatix.assesstool.utils.UtilsNetwork
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONException
import org.json.JSONObject

class LoginNetwork @Inject constructor(private val requestQueue: RequestQueue) {

    suspend fun login(email: String, password: String): LoginResponse? {
        // Bridges Volley's callback into the coroutine; every listener path completes it exactly
        // once, so await always resumes after a reply or error.
        val deferredResponse  =  CompletableDeferred<LoginResponse?>()
        val url = UtilsNetwork.APP_DOMAIN + "app_login.php"

        val listener = Response.Listener<String> { response ->
            // Handle the response from the server
            try {
                val jsonResponse = JSONObject(response)
                // getBoolean throws JSONException when "success" is absent or not boolean-like,
                // which the catch below turns into null.
                val success = jsonResponse.getBoolean("success")

                if (success) {
                    // Login successful, retrieve session token and user id
                    val sessionToken = jsonResponse.getString("session_token")
                    // getInt accepts a number or a numeric string such as "17"; anything else
                    // throws and yields null.
                    val userId = jsonResponse.getInt("user_id")
                    val data = LoginResponse(sessionToken,userId)
                    deferredResponse.complete(data)
                }
                else
                    deferredResponse.complete(null)

            } catch (e: JSONException) {
                // Handle any errors during JSON parsing
                deferredResponse.complete(null)
            }
        }

        val errorListener = Response.ErrorListener { error ->
            // Handle Volley errors
            deferredResponse.complete(null)
        }

        // Create a POST request
        val postRequest = object : StringRequest(Request.Method.POST, url, listener, errorListener) {
            // Volley calls this when building the body, sending each entry as a URL-encoded form
            // field.
            override fun getParams(): MutableMap<String, String> {
                // Add email and password as POST parameters
                val params = HashMap<String, String>()
                params[LOGIN_EMAIL] = email;
                params[LOGIN_PASSWORD] = password
                return params
            }
        }

        requestQueue.add(postRequest)
        // Suspends without blocking the thread; cancelling the caller's coroutine does not remove
        // the request from the queue here.
        return deferredResponse.await()
    }


    suspend fun refresh(sessionsId: String, messageToken : String,engineersDbId : Int,
                        engineersRemainingReports : Int, engineersTotalReports : Int) :RefreshResponse? {

        val deferredResponse  =  CompletableDeferred<RefreshResponse?>()
        val url = UtilsNetwork.APP_DOMAIN + "app_fetch.php"

        val listener = Response.Listener<String> {response->
            try {
                val jsonResponse = JSONObject(response)
                // Only the presence of the "error" key matters, not its value.
                val hasError = jsonResponse.has("error")

                if(hasError) deferredResponse.complete(null)
                else if(!hasError){
                    // Reply keys map to RefreshResponse fields: uses_left to reportLeft, version
                    // to appVersion, newToken to newToken.
                    val reportsLeftValue = jsonResponse.getInt("uses_left")
                    val versionValue = jsonResponse.getString("version")
                    val newTokenValue = jsonResponse.getString("newToken")
                    val data = RefreshResponse(reportsLeftValue,versionValue,newTokenValue)
                    deferredResponse.complete(data)
                }
            }
            catch (e: JSONException) {
                // Handle any errors during JSON parsing
                 deferredResponse.complete(null)
            }
        }

        val errorListener = Response.ErrorListener { error ->
            // Handle Volley errors
            deferredResponse.complete(null)
        }

        val postRequest = object : StringRequest(Request.Method.POST, url, listener, errorListener) {
            override fun getParams(): MutableMap<String, String> {
                // Add session, handshake and usage counters as POST parameters
                val params = HashMap<String, String>()
                params[SESSION_TOKEN] = sessionsId;
                params[HANDSHAKE] = messageToken
                // Counters are sent as decimal strings, for example an id of 42 becomes "42".
                params[ID] = engineersDbId.toString()
                params[OFFLINE_USES] = engineersRemainingReports.toString()
                params[TOTAL_USES] = engineersTotalReports.toString()
                return params
            }
        }
        requestQueue.add(postRequest)
        return deferredResponse.await()
    }
    /**
     * Form field names the server reads from each POST body.
     */
    companion object{
        const val LOGIN_EMAIL = "email"
        const val LOGIN_PASSWORD = "password"
        const val SESSION_TOKEN = "session"
        const val HANDSHAKE = "handshake"
        const val ID = "id"
        const val OFFLINE_USES = "offline_uses"
        const val TOTAL_USES = "total_uses"
    }
}
