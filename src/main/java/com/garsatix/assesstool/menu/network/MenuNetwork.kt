/*
 * Posts an engineer's session tokens and report counts to the backend's app_fetch.php endpoint and
 * turns the reply into a suspendable result. The refresh method builds a Volley POST, adds it to
 * the injected queue, and suspends on a CompletableDeferred that one of the two listeners
 * completes. A JSON body containing "error" yields code 400, a valid body yields 200 with a
 * RefreshResponse, and network or parse failures yield null.
 */
package com.garsatix.assesstool.menu.network

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsatix.assesstool.login.network.RefreshResponse
import com.garsatix.assesstool.utils.UtilsNetwork
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONException
import org.json.JSONObject

class MenuNetwork @Inject constructor(private val requestQueue: RequestQueue) {

    suspend fun refresh(
        sessionsId: String,
        messageToken: String,
        engineersDbId: Int,
        engineersRemainingReports: Int,
        engineersTotalReports: Int
    ): UtilsNetwork.AssessResponse<RefreshResponse>? {
        // Completed by whichever Volley callback fires; the await at the end suspends the caller
        // until then.
        val deferredResponse = CompletableDeferred<UtilsNetwork.AssessResponse<RefreshResponse>?>()
        val url = UtilsNetwork.APP_DOMAIN + "app_fetch.php"
        val listener = Response.Listener<String> { response ->
            try {
                // If API returns json field called error we know something was not ok...
                val jsonResponse = JSONObject(response)
                if(jsonResponse.has("error")) {
                    val errorMessage = jsonResponse.getString("error")
                    deferredResponse.complete(UtilsNetwork.AssessResponse(400, errorMessage, null))
                } else if (!jsonResponse.has("error")) {
                    // "message" is optional, so fall back to an empty string
                    val message = if(jsonResponse.has("message"))
                        jsonResponse.getString("message") else ""
                    // uses_left, version and newToken are required, so a missing field throws
                    // JSONException and the whole reply becomes null rather than a partial result.
                    val usesLeft = jsonResponse.getInt("uses_left")
                    val version = jsonResponse.getString("version")
                    val newToken = jsonResponse.getString("newToken")
                    val data = RefreshResponse(usesLeft, version, newToken)
                    deferredResponse.complete(UtilsNetwork.AssessResponse(200, message, data))
                }
            }catch (ex: JSONException){
                deferredResponse.complete(null)
            }
        }

        // Any Volley failure, such as a timeout or an error status code, is reported as null, so
        // callers cannot tell it apart from malformed JSON.
        val errorListener = Response.ErrorListener {
            deferredResponse.complete(null)
        }
        // POST the refresh parameters to the backend...
        val stringRequest: StringRequest =
            object : StringRequest(Request.Method.POST, url, listener, errorListener) {
                // Volley calls this when building the form-encoded body, and the Int counts are
                // sent as decimal strings under the companion's keys.
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params[SESSION_TOKEN] = sessionsId
                    params[HANDSHAKE] = messageToken
                    params[ID] = engineersDbId.toString()
                    params[OFFLINE_USES] = engineersRemainingReports.toString()
                    params[TOTAL_USES] = engineersTotalReports.toString()
                    return params
                }
            }
        requestQueue.add(stringRequest)
        return deferredResponse.await()
    }

    /**
     * Form field names used in the refresh POST body.
     */
    companion object {
        const val ID = "id"
        const val SESSION_TOKEN = "session"
        const val HANDSHAKE = "handshake"
        const val OFFLINE_USES = "offline_uses"
        const val TOTAL_USES = "total_uses"
    }
}
