/*
 * Listens for the download-complete broadcast, looks up the finished file's content URI through
 * DownloadManager and opens it with an ACTION_VIEW intent typed as an Android package archive.
 * onReceive filters on the action and the download ID, then picks one of two launchers depending
 * on whether the app may request package installs. Both launchers build the same intent with a
 * read grant and a new-task flag.
 */
package com.garsatix.assesstool

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat

class DownloadReceiver: BroadcastReceiver() {

    companion object {
        const val REQUEST_INSTALL_PACKAGES_PERMISSION = 102
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // 1. Retrieve the Download ID
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // A missing extra yields the -1 default passed above, so such a broadcast is ignored.
            if (downloadId == -1L) return

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // 2. Get the URI of the downloaded file
            val fileUri = downloadManager.getUriForDownloadedFile(downloadId)

            // getUriForDownloadedFile gives null for an unknown or unsuccessful download, and then
            // nothing is launched.
            fileUri?.let { uri ->
                // 3. Check for installation permission
                if (hasInstallPermission(context)) {
                    installApk(context, uri)
                } else {
                    requestInstallPermission(context, uri)
                }
            }
        }
    }

    private fun hasInstallPermission(context: Context): Boolean {
        // From API 26 the install right is a per-app user setting read through
        // canRequestPackageInstalls; older releases fall back to a manifest permission check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.REQUEST_INSTALL_PACKAGES
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestInstallPermission(context: Context, apkUri: Uri) {
        // The installer asks the user to allow installs from this app before it installs.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the installer open the content URI, and FLAG_ACTIVITY_NEW_TASK
            // is required to start an activity from a receiver's non-activity context.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            setDataAndType(
                apkUri,
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
    }

    private fun installApk(context: Context, apkUri: Uri) {
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            setDataAndType(
                apkUri,
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(installIntent)
    }



}
