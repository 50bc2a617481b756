/*
 * Asks for both fine and coarse location permissions through Dexter and turns the outcome into one
 * of two callbacks supplied by the caller. requestLocationPermissions builds the request, and the
 * private listener maps Dexter's report to granted or denied. An error reported by Dexter is also
 * treated as denied.
 */
package com.peldelia.ui.main.address.add

import android.Manifest
import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

object LocationPermissions {

    fun requestLocationPermissions(
        context: Context,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(PermissionListener(onPermissionGranted, onPermissionDenied))
            .withErrorListener { onPermissionDenied() }
            .onSameThread()
            .check()
    }

    private class PermissionListener(
        private val onPermissionGranted: () -> Unit,
        private val onPermissionDenied: () -> Unit
    ) : MultiplePermissionsListener {
        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
            // The request continues without showing any rationale, so the system prompt still
            // appears.
            token?.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            // A null report calls neither callback.
            report?.let {
                // Both permissions must be granted. Granting only coarse location still counts as
                // denied.
                if (it.areAllPermissionsGranted()) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
