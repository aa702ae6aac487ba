/*
 * Stand-in for the device's location services (Play services' fused location), which can't run
 * under Robolectric: the client the app obtains from LocationServices hands each update request
 * one fix at the place below. Tests install it with @Config(shadows = [ShadowLocationServices::class]).
 */
package location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        val fix = Location("fused").apply { latitude = 38.1; longitude = 23.8 }

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                val callback = args?.getOrNull(1) as? LocationCallback
                if (method.name == "requestLocationUpdates" && callback != null) {
                    Handler(Looper.getMainLooper()).post { callback.onLocationResult(LocationResult.create(listOf(fix))) }
                }
                null
            } as FusedLocationProviderClient
    }
}
