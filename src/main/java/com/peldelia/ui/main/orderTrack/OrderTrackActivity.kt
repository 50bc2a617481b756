/*
 * Shows the live delivery state of one order: a row of step icons plus a map with the delivery
 * address and a moving vehicle marker. The order reaches the screen as JSON in an intent extra;
 * onCreate decodes it and picks the step display from its status string. Once the map is ready and
 * the order is en route, a Handler loop asks the presenter to refresh the order at the interval
 * the order carries. The presenter answers through the OrderTrackView callbacks, which move the
 * vehicle marker or switch the step display. Cancelled and delivered states stop the loop, and the
 * lifecycle methods stop or restart it.
 */
package com.peldelia.ui.main.orderTrack

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.OrderRecord
import com.peldelia.ui.main.order.preview.OrderPreviewActivity
import app.binding.PhotoBinding
import ordertrack.OrderTrackPresenter
import ordertrack.OrderTrackView
import com.peldelia.utils.startActivityIfHandled

class OrderTrackActivity : BaseActivity<OrderTrackPresenter>(), OrderTrackView, OnMapReadyCallback {

    private lateinit var binding: PhotoBinding

    /**
     * Marker for the delivery address, added once in onMapReady.
     */
    private var home: Marker? = null
    /**
     * Vehicle marker; it stays null until the first location callback, and fitMapToPlasiyer
     * returns early while it is null.
     */
    private var plasiyer: Marker? = null
    /**
     * The current polling Runnable; stopMonitor removes only the instance held here.
     */
    private var monitor: Runnable? = null

    /**
     * Null until the first startMonitor, which lets onMapReady tell whether polling has ever been
     * started.
     */
    private var mainHandler: Handler? = null
    /**
     * Set only in onMapReady; onResume checks isInitialized before relying on it.
     */
    private lateinit var mMap: GoogleMap

    private fun onCenterButtonClick(view: View) {
        fitMapToPlasiyer()
    }

    private fun onCloseButtonClick(view: View) {
        // Only sets the result; the click listener in onCreate then calls onBackButtonClick to
        // close the screen.
        setResult(RESULT_OK)
    }

    private fun onPreviewButtonClick(view: View) {
        startActivityForResult(
                OrderPreviewActivity.createIntent(this, order),
                REQ_ORDER_TRACK_PREVIEW)
        // For a cancelled or delivered order there is nothing left to track, so this screen closes
        // once the preview has been launched.
        if (order.status == CANCEL_ORDER || order.status == DELIVERED_ORDER) {
            finish()
        }
    }

    private fun onWhatsAppButtonClick(view: View) {
        val intent: Intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=+900000000000")
        startActivityIfHandled(intent)
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        setResult(RESULT_OK)
        finish()
    }

    private fun toMarkerIcon(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        // The bitmap takes the drawable's intrinsic size, so the drawable needs a positive
        // intrinsic width and height: createBitmap rejects sizes of zero or below.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = false
        // Polling starts here, not in onCreate, because the location callbacks need mMap; the null
        // check keeps a loop that is already running from being started twice.
        if (order.status == ON_THE_WAY || order.status == WAY) {
            if (mainHandler == null)
                startMonitor()
        }
        // Marker at the delivery address
        val sydney = LatLng(order.xcord.toDouble(), order.ycord.toDouble())
        val bmDrawableQ = resources.getDrawable(R.drawable.houselocation)
        val homeIcon = toMarkerIcon(bmDrawableQ)
        home = mMap.addMarker(MarkerOptions().position(sydney).title("Ev").icon(homeIcon))
    }

    override fun createPresenter(): OrderTrackPresenter = OrderTrackPresenter(this)

    /**
     * The first location adds the vehicle marker and later ones move it; each update recenters the
     * camera on the vehicle.
     */
    override fun onPlasiyerLocationChanged(plasCoordinate: LatLng) {
        val bmDrawableQ = resources.getDrawable(R.drawable.ic_car)
        val plasiyerIcon = toMarkerIcon(bmDrawableQ)
        val p = plasiyer

        if (p == null) {
            plasiyer = mMap.addMarker(MarkerOptions().position(plasCoordinate).title("Plasiyer").icon(plasiyerIcon))
            fitMapToPlasiyer()
        } else {
            p.position = plasCoordinate
            fitMapToPlasiyer()
        }
    }

    fun stopMonitor() {
        val m = monitor
        if (m != null) {
            // Does nothing if polling was never started, so the lifecycle methods can call it at
            // any time.
            mainHandler!!.removeCallbacks(m)
        }
    }

    fun startMonitor() {
        mainHandler = Handler()
        // The Runnable schedules its next run before it requests a refresh, so the loop keeps
        // going until stopMonitor removes it; with refreshLocation 5 it runs every 5000 ms.
        monitor = object : Runnable {
            override fun run() {
                mainHandler!!.postDelayed(this, order.refreshLocation * 1000L)
                presenter.refreshOrder(order.orderCode)
            }
        }
        // post runs the first refresh right away, with no initial delay.
        mainHandler!!.post(monitor!!)
    }

    fun fitMapToPlasiyer() {
        // Nothing to center on until the first vehicle location has arrived
        if (plasiyer == null) return
        val builder = LatLngBounds.Builder()
        builder.include(plasiyer!!.position)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        builder.build()
        // Centers on the vehicle at a fixed zoom of 16.1.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(plasiyer!!.position, 16.1f)
        mMap.moveCamera(cameraUpdate)
    }

    override fun showError(message: String) {
        val builder = MaterialDialog(this)
        builder.title(R.string.error)
        builder.message(text = message)
        builder.positiveButton(R.string.ok)
        builder.show()
    }

    override fun showDelivered() {
        binding.shareIcon.setImageResource(R.drawable.ic_step_done)
        binding.avatarImage.setImageResource(R.drawable.indirim)
        binding.likeIcon.setImageResource(R.drawable.ic_step_done)
        binding.statusIcon.setImageResource(R.drawable.indirim)
        binding.badgeIcon.setImageResource(R.drawable.ic_step_done)
        binding.nameText.setTextColor(Color.parseColor("#2D7BEF"))
        // Stopping the loop and storing the final status keep onResume and onMapReady from
        // starting polling again.
        stopMonitor()
        order.status = DELIVERED_ORDER
    }

    /**
     * Statuses routed here change nothing on the screen, and this callback does not affect
     * polling.
     */
    override fun showDelivering() {

    }

    override fun showOnTheWay() {
        binding.shareIcon.setImageResource(R.drawable.ic_step_done)
        binding.avatarImage.setImageResource(R.drawable.indirim)
        binding.likeIcon.setImageResource(R.drawable.ic_step_current)
        binding.statusIcon.setImageResource(R.drawable.ic_line_current)
        binding.timeText.setTextColor(Color.parseColor("#2D7BEF"))
        // Storing ON_THE_WAY makes onResume start polling again after the screen returns to the
        // foreground.
        order.status = ON_THE_WAY
    }

    override fun showCancelled() {
        binding.shareIcon.setImageResource(R.drawable.ic_step_cancelled)
        binding.subtitleText.setText(CANCEL_ORDER)
        binding.avatarImage.setImageResource(R.drawable.ic_line_cancelled)
        binding.subtitleText.setTextColor(Color.parseColor("#FF0000"))
        binding.timeText.setTextColor(Color.parseColor("#C7DAFF"))
        binding.likeIcon.setImageResource(R.drawable.ic_step_inactive)
        binding.statusIcon.setImageResource(R.drawable.ic_line_cancelled)
        stopMonitor()
        order.status = CANCEL_ORDER
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Polling restarts only when request code 32 comes back with RESULT_OK.
        if (requestCode == 32 && resultCode == android.app.Activity.RESULT_OK) {
            startMonitor()
        }
    }

    /**
     * Decoded in onCreate from the ARG_LAST_ORDER extra; the show callbacks overwrite its status,
     * and polling decisions read that field.
     */
    private lateinit var order: OrderRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val decorView = window.decorView
        // Dark status bar icons on a light background.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // loadOrder is called before order is assigned from the intent below.
        presenter.loadOrder()

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Without the JSON extra the screen cannot work, so onCreate throws instead of continuing.
        if (!intent.hasExtra(ARG_LAST_ORDER)) {
            throw InsufficientArgumentException()
        } else {
            order = Gson().fromJson<OrderRecord>(getIntent().getStringExtra(ARG_LAST_ORDER), OrderRecord::class.java)
            presenter.updateStatus(order.status)
            // Matching is by exact string equality; a status that matches none of the constants
            // leaves the layout's default step icons.
            when (order.status) {
                DELIVERED_ORDER -> showDelivered()
                DIRECT_PLAS -> showDelivering()
                WAY -> showOnTheWay()
                DELIVERING_ORDER -> showDelivering()
                ON_THE_WAY -> showOnTheWay()
                CANCEL_ORDER -> showCancelled()
            }
            binding.bodyLayout.visibility = View.VISIBLE
            binding.captionText.setText(order.addressText)

            binding.thumbnailImage.setOnClickListener(this::onCenterButtonClick)
            // Sets RESULT_OK and then finishes.
            binding.photoImage.setOnClickListener { onCloseButtonClick(it); onBackButtonClick(it) }
            binding.footerLayout.setOnClickListener(this::onPreviewButtonClick)
            binding.bodyLayout.setOnClickListener(this::onWhatsAppButtonClick)
            // The system back action also returns RESULT_OK before finishing, so the caller gets
            // OK both ways.
            onBackPressedDispatcher.addCallback(this, onBackPressed = this::handleBackPressed)
        }
    }

    /**
     * Polling stops whenever the screen leaves the foreground and restarts in onResume while the
     * order is on its way.
     */
    override fun onPause() {
        super.onPause()
        stopMonitor()
    }

    override fun onResume() {
        super.onResume()
        // The isInitialized check skips the first resume, which comes before the map is ready;
        // onMapReady starts polling in that case.
        if (this::mMap.isInitialized && (order.status == ON_THE_WAY || order.status == WAY))
            startMonitor()
    }

    override fun onStop() {
        super.onStop()
        stopMonitor()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMonitor()
        // The order load and the last courier poll are disposed with the screen.
        presenter.onStop()
    }

    /**
     * The status constants must match the order's status strings exactly, since onCreate and the
     * polling checks compare them with ==.
     */
    companion object {
        private const val REQ_ORDER_TRACK_PREVIEW = 25

        const val DELIVERED_ORDER = "Teslim edildi"
        const val DIRECT_PLAS = "Dağıtıcıya iletildi"
        const val ON_THE_WAY = "Yolda"
        const val DELIVERING_ORDER = "Teslim edilecek"
        const val WAY = "Dağıtıma çıkarıldı"
        const val CANCEL_ORDER = "İptal edildi"

        const val ARG_LAST_ORDER = "com.peldelia.siparis.order"

        /**
         * Serializes the order with Gson under ARG_LAST_ORDER, the form onCreate decodes it from.
         */
        fun createIntent(context: Context, order: OrderRecord): Intent =
                Intent(context, OrderTrackActivity::class.java).apply {
                    putExtra(ARG_LAST_ORDER, Gson().toJson(order))
                }
    }
}
