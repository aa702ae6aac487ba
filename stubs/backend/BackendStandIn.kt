/*
 * Stand-in for the app's backend (app_login.php and app_fetch.php under /backend/), which cannot
 * be had. app_login.php is a sign-in service: an account listed in accounts.txt beside this file
 * gets a new random session token. app_fetch.php grants the report allowance, a licence: this
 * stand-in always refuses it. Tests and the README's start command run it on this machine and
 * point the app at it with the system property assesstool.backend.
 */
package backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

object BackendStandIn {

    private val accounts = File("stubs/backend/accounts.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.trim().split(Regex("\\s+")) }

    /** Starts the stand-in once per JVM on a free local port and points the app at it. */
    @Synchronized
    fun start() {
        if (System.getProperty("assesstool.backend") != null) return
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/backend/app_login.php") { exchange ->
            val form = exchange.requestBody.readBytes().decodeToString().split("&")
                .filter { it.contains("=") }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val account = accounts.find { it[0] == form["email"] && it[1] == form["password"] }
            val reply = if (account != null)
                """{"success":true,"session_token":"${UUID.randomUUID()}","user_id":${account[2]}}"""
            else """{"success":false}"""
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        server.createContext("/backend/app_fetch.php") { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("""{"error":"Licence refused by the stand-in server"}""".toByteArray()) }
        }
        server.start()
        System.setProperty("assesstool.backend", "http://127.0.0.1:${server.address.port}/backend/")
    }
}
