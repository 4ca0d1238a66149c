/*
 * Shows a full-screen pager of study entries over the lock screen, with buttons for auto-sliding,
 * stepping pages, the torch and the camera. onCreate sets the lock-screen and immersive window
 * flags before inflating the layout, then loadData picks the data set named by
 * AppPreferences.typeOfDataTypeStudy. Next, setupAdapter attaches an empty adapter inside a
 * lifecycleScope coroutine, and loadInitialData feeds it the first five items. After that, each
 * selection of the last page appends the next five. loadedDataList and lastLoadedPage are shared
 * between the initial load and the page callback, and its size is the offset of the next batch.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.ui.adapter.NotificationsOnLockFullScreenAdapter
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.R
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding.ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * The class uses deprecated APIs such as systemUiVisibility and the pre-8.1 lock-screen window
 * flags, and this annotation silences those warnings class-wide.
 */
@Suppress("DEPRECATION")
class NotificationsOnLockFullScreenActivity :
    AppCompatActivity() {
    private lateinit var binding: ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding
    private lateinit var otherLanguageSQLiteOpenHelper: OtherLanguageSQLiteOpenHelper
    private lateinit var otherLanguageDataModel: OtherLanguageDataModel
    private lateinit var englishDataSQLiteOpenHelper: EnglishDataSQLiteOpenHelper
    private lateinit var englishDataModel: EnglishDataModel
    /**
     * Holds the items already handed to the adapter, in the same order; its size is where the next
     * batch starts in allDataList.
     */
    private val loadedDataList = mutableListOf<Any>()
    /**
     * Stores the position that last triggered a batch, so a repeated selection of that position
     * appends nothing; -1 means no batch has been triggered yet.
     */
    private var lastLoadedPage = -1
    private var isAutoSliding = false
    /**
     * Created together with autoSlideRunnable in startAutoSlide; both stay null until auto-slide
     * is first started.
     */
    private var autoSlideHandler: Handler? = null
    private var autoSlideRunnable: Runnable? = null
    /**
     * Tracks only what this activity last set on the torch; it is not read back from the camera
     * service, so it starts false.
     */
    private var isFlashlightOn = false
    /**
     * Assigned in loadData only when the preference holds one of the two values it checks.
     */
    private lateinit var allDataList: List<Any>
    /**
     * Assigned inside setupAdapter's coroutine; the page buttons and the page callback read
     * itemCount from it, so they rely on that assignment having run.
     */
    lateinit var notificationsOnLockFullScreenAdapter: NotificationsOnLockFullScreenAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window flags are set before the layout is inflated and set as content; the calls
        // after setContentView need binding.
        enableLockScreenMode()
        setupFullScreenUI()
        binding =
            ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        initActionMethod()
        // Only this call loads data; the calls after it just register click listeners.
        loadDataAtTheBeginning()
        autoPageSlider()
        nextPage()
        backPage()
        flashLight()
        openCamera()
    }

    private fun initActionMethod() {
        binding.btnFinish.setOnClickListener { view ->
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadDataAtTheBeginning() {
        loadData {
            setupAdapterAction()
        }
    }

    /**
     * Runs synchronously on the calling thread, and onComplete is invoked right after the chosen
     * list is read.
     */
    private fun loadData(onComplete: () -> Unit) {
        val dataType = AppPreferences.typeOfDataTypeStudy

        if (dataType == "LEARN_ENGLISH") {
            englishDataSQLiteOpenHelper = EnglishDataSQLiteOpenHelper(applicationContext)
            englishDataModel = EnglishDataModel(englishDataSQLiteOpenHelper)
            allDataList = englishDataModel.loadAllData()
        } else if (dataType == "LEARN_OTHER_LANGUAGES") {
            otherLanguageSQLiteOpenHelper = OtherLanguageSQLiteOpenHelper(applicationContext)
            otherLanguageDataModel = OtherLanguageDataModel(otherLanguageSQLiteOpenHelper)
            allDataList = otherLanguageDataModel.loadAllData()
        }
        onComplete()
    }

    private fun setupFullScreenUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun setupAdapterAction() {
        setupAdapter {
            loadInitialDataAction()
        }
    }

    private fun loadInitialDataAction() {
        loadInitialData()
    }

    /**
     * The adapter starts with an empty list and receives items only through addData. onComplete
     * runs after the pager is configured, so the page callback is registered before any item
     * arrives.
     */
    private fun setupAdapter(onComplete: () -> Unit) {
        lifecycleScope.launch {
            val list = mutableListOf<Any?>()
            notificationsOnLockFullScreenAdapter =
                NotificationsOnLockFullScreenAdapter(
                    this@NotificationsOnLockFullScreenActivity,
                    list, this@NotificationsOnLockFullScreenActivity,
                    lifecycleScope
                )
            withContext(Dispatchers.Main) {
                binding.viewPager.apply {
                    adapter = notificationsOnLockFullScreenAdapter
                    // These values are raw pixels, not dp. With clipToPadding off, the 68 px side
                    // padding leaves room for the neighbouring pages to show.
                    setPadding(68, 8, 68, 8)
                    clipToPadding = false
                    clipChildren = false

                    // Keeps up to three pages on each side attached, so the neighbours stay laid
                    // out while being faded and scaled.
                    offscreenPageLimit = 3
                    // disable the over-scroll "glow" on the inner RecyclerView
                    getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

                    // hook in transformer
                    setPageTransformer(createPageTransformer())

                    // Register page change callback for loading more data
                    registerOnPageChangeCallback(createPageChangeCallback())
                }
                onComplete()
            }
        }
    }

    /**
     * take returns fewer items when the list is shorter: with 3 entries, all 3 become pages and
     * later batches add nothing.
     */
    private fun loadInitialData() {
        val initialLoadSize = 5
        val initialData = allDataList.take(initialLoadSize)
        loadedDataList.addAll(initialData)
        for (item in initialData) {
            notificationsOnLockFullScreenAdapter.addData(item)
        }
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                addMoreData(position)
            }
        }
    }

    /**
     * Appends the next batch only when the selected page is the adapter's last one, not everything
     * is loaded yet, and this position has not triggered a batch before. Example with 12 entries:
     * selecting position 4 of 5 adds entries 5..9, position 9 adds 10..11, and at position 11 the
     * size check stops further loads.
     */
    private fun addMoreData(position: Int) {
        // Check if we should load more data
        if (position != notificationsOnLockFullScreenAdapter.itemCount - 1) {
            return
        }

        if (loadedDataList.size >= allDataList.size) {
            return
        }

        if (position == lastLoadedPage) {
            return
        }
        lastLoadedPage = position

        val loadSize = 5
        val currentSize = loadedDataList.size
        val remainingData =
            allDataList.drop(currentSize).take(loadSize)
        loadedDataList.addAll(remainingData)
        for (item in remainingData) {
            notificationsOnLockFullScreenAdapter.addData(item)
        }
    }

    /**
     * The custom fade and scale transform runs first, then MarginPageTransformer translates each
     * page by a 16 dp margin converted to pixels.
     */
    internal fun createPageTransformer(): CompositePageTransformer {
        val ct = CompositePageTransformer()
        ct.addTransformer { page, position -> applyPageTransform(page, position) }

        val pageMarginPx = 16.dpToPx(resources.displayMetrics)
        ct.addTransformer(MarginPageTransformer(pageMarginPx))
        return ct
    }

    /**
     * position is 0 for the centred page and ±1 for its direct neighbours. At 0, alpha computes to
     * 1.25 and scaleY to 1.0. At ±1, alpha is 0.25 and scaleY 0.85. At ±0.5, they are 0.75 and
     * 0.925. Only the height is scaled.
     */
    private fun applyPageTransform(page: View, position: Float) {
        val absPos = 1 - abs(position)
        page.alpha = 0.25f + absPos
        page.scaleY = 0.85f + absPos * 0.15f
    }

    private fun enableLockScreenMode() {
        // API 27 and above use the activity methods; older versions use the equivalent window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Android 8.1+
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            // Older APIs
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    // Auto page slider
    private fun autoPageSlider() {
        // The button starts with no icon; the play or pause icon is set on the first toggle.
        binding.imbAutoPageSlider.setImageDrawable(null)
        binding.imbAutoPageSlider.setOnClickListener { view ->
            toggleAutoSlideClick(view)
        }
    }

    private fun toggleAutoSlideClick(view: View) {
        view.pulse()
        // The flag decides both the icon (pause while sliding, play while stopped) and whether
        // sliding starts or stops.
        isAutoSliding = !isAutoSliding
        val iconRes =
            if (isAutoSliding) R.drawable.ic_baseline_pause else R.drawable.ic_baseline_play
        binding.imbAutoPageSlider.setImageResource(iconRes)

        val autoWhiteColor = ContextCompat.getColor(this, R.color.shared_white)
        binding.imbAutoPageSlider.backgroundTintList = ColorStateList.valueOf(autoWhiteColor)
        binding.imbAutoPageSlider.backgroundTintMode = PorterDuff.Mode.SRC_IN

        if (isAutoSliding) {
            startAutoSlide()
        } else {
            stopAutoSlide()
        }
    }

    /**
     * Each start builds a new Handler and Runnable. The first post runs at once, so the pager
     * advances immediately and then every 3000 ms. Moving onto the last page fires onPageSelected,
     * and addMoreData may append a batch, so the next run can see a larger itemCount. Sliding
     * therefore continues until all data is loaded and the real end is reached.
     */
    private fun startAutoSlide() {
        autoSlideHandler = Handler(Looper.getMainLooper())
        autoSlideRunnable = object : Runnable {
            override fun run() {
                val currentItem = binding.viewPager.currentItem + 1
                if (currentItem < notificationsOnLockFullScreenAdapter.itemCount) {
                    binding.viewPager.setCurrentItem(currentItem)
                    autoSlideHandler?.postDelayed(this, 3000) // 3 seconds interval
                } else {
                    isAutoSliding = false
                    stopAutoSlide()
                }
            }
        }
        autoSlideHandler?.post(autoSlideRunnable!!)
    }

    private fun stopAutoSlide() {
        // The !! is evaluated only when a handler exists, and startAutoSlide sets the handler and
        // the runnable together.
        autoSlideHandler?.removeCallbacks(autoSlideRunnable!!)
    }

    override fun onDestroy() {
        // Dropping every pending post stops the runnable from touching the pager once the activity
        // is destroyed.
        autoSlideHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // Next page
    private fun nextPage() {
        binding.imbNextPage.setOnClickListener { view ->
            nextPageClick(view)
        }
    }

    private fun nextPageClick(view: View) {
        view.pulse()
        val currentItem = binding.viewPager.currentItem
        // Stops at the last page. Landing there can still append a batch through the page
        // callback.
        if (currentItem < notificationsOnLockFullScreenAdapter.itemCount - 1) {
            binding.viewPager.setCurrentItem(currentItem + 1)
        }
    }

    // Back page
    private fun backPage() {
        binding.imbBackPage.setOnClickListener { view ->
            previousPageClick(view)
        }
    }

    private fun previousPageClick(view: View) {
        view.pulse()
        val currentItem = binding.viewPager.currentItem
        if (currentItem > 0) {
            binding.viewPager.setCurrentItem(currentItem - 1)
        }
    }

    // Flash light feature
    private fun flashLight() {
        binding.imbFlashLight.setOnClickListener { view ->
            toggleFlashlightClick(view)
        }
    }

    /**
     * When the permission is missing, this fires a request with code 1001 and returns false at
     * once. The click that triggered it does nothing, so the user has to tap again after granting.
     */
    private fun checkCameraPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1001
            )
            false
        }
    }

    private fun toggleFlashlightClick(view: View) {
        if (!checkCameraPermission()) return
        
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Picks the first camera that reports FLASH_INFO_AVAILABLE as true; a null value for
            // that key counts as no flash.
            val cameraId = cameraManager.cameraIdList.firstOrNull { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                flashAvailable == true
            }
            if (cameraId != null) {
                // The state is flipped after setTorchMode returns. If that call throws,
                // isFlashlightOn keeps matching the torch and the icon is not updated.
                cameraManager.setTorchMode(cameraId, !isFlashlightOn)
                isFlashlightOn = !isFlashlightOn
                if (isFlashlightOn) {
                    binding.imbFlashLight.setBackgroundResource(R.drawable.ic_flash_on)
                } else {
                    binding.imbFlashLight.setBackgroundResource(R.drawable.ic_flash_off)
                }
                // The flash icon is applied as the background, so it is the background, not the
                // image, that is tinted white.
                val flashWhiteColor = ContextCompat.getColor(this, R.color.shared_white)
                binding.imbFlashLight.backgroundTintList = ColorStateList.valueOf(flashWhiteColor)
                binding.imbFlashLight.backgroundTintMode = PorterDuff.Mode.SRC_IN
            } else {
                Toast.makeText(this, "No flashlight available", Toast.LENGTH_SHORT).show()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error toggling flashlight", Toast.LENGTH_SHORT).show()
        }
    }

    // Open camera
    private fun openCamera() {
        binding.imbCamera.setOnClickListener { view ->
            openCameraClick(view)
        }
    }

    /**
     * The lint check for querying other apps' activities is suppressed for resolveActivity.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun openCameraClick(view: View) {
        if (!checkCameraPermission()) return
        
        try {
            // No output location is supplied, so the camera app is simply launched and no result
            // is read back here.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (cameraIntent.resolveActivity(packageManager) != null) {
                startActivity(cameraIntent)
            } else {
                Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show()
        }
    }
}
