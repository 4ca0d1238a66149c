/*
 * Builds a jigsaw game from a random vocabulary picture. The picture is loaded into an image view,
 * and the part the view actually shows is cut into a 3 by 4 grid of tabbed pieces. The pieces are
 * shuffled and dropped along the bottom of the play layout, and all of them share one touch
 * listener that holds this fragment. Once no piece reports it can still move, the game is over:
 * confetti plays, and three seconds later a congratulations dialog appears. Background music
 * follows the fragment lifecycle and a sound toggle, a bottom sheet confirms leaving, and unless
 * ads are removed an interstitial is loaded and shown as soon as it arrives.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.puzzle.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentPuzzleImageBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils.PuzzlePiece
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils.TouchListener
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.IOException
import java.util.Random
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.properties.Delegates

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class PuzzleImageFragment : Fragment() {
    private lateinit var mHandler: Handler
    /**
     * Filled by splitImage inside initData and null until that posted layout pass runs, so
     * isGameOver must not be reached before then.
     */
    var pieces: ArrayList<PuzzlePiece>? = null
    private lateinit var mBinding: FragmentPuzzleImageBinding
    lateinit var mAudioGameSound: AudioGameSound
    private lateinit var mDataList: ArrayList<Any>
    /**
     * One entry of mDataList, either an ObjectWordAPI or a LanguageDatasets depending on the study
     * type preference; the cast in initData must match that preference.
     */
    private lateinit var mSelectedCard: Any
    private var mOnRateApp: OnRateApp? = null
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()
    /**
     * Reflects the sound toggle; pause, resume and release of the background music are all skipped
     * while it is false.
     */
    private var mIsAudioEnabled = true
    /**
     * Read once when the fragment object is constructed, like the font and colour fields below, so
     * later preference changes do not reach this instance.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Text size multipliers: size in sp equals font size times factor times mBestFrameSizeScreen;
     * showExit has a worked value.
     */
    private val mFontBig = 0.0006f
    private val mFontMedium = 0.0005f
    /**
     * Set in onViewCreated; the notNull delegate throws if it is read before then.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    private val mImageBackground = AppPreferences.imageBackground

    companion object {
        fun newInstance(): PuzzleImageFragment {
            return PuzzleImageFragment()
        }
    }

    override fun onDestroy() {
        mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        // Clearing all callbacks cancels a congratulations dialog still waiting in checkGameOver's
        // three-second delay, so it cannot appear after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        if (mIsAudioEnabled) {
            mAudioGameSound.resumeAudioBackground()
        }
        super.onResume()
    }

    override fun onPause() {
        if (mIsAudioEnabled) {
            mAudioGameSound.pauseAudioBackground()
        }
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements OnRateApp gets the rating callback after exit; otherwise
        // mOnRateApp stays null and the call is skipped.
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // The player is created and started here, before onResume runs, so the resume and pause
        // hooks always find it initialised.
        mAudioGameSound = AudioGameSound()
        mAudioGameSound.initMediaPlayerBackground()
        mAudioGameSound.playAudioBackground()

        mDataList = arrayListOf()
        // The list is the one held by the activity-scoped view model and is shared with other
        // screens; its element type depends on the study type preference.
        mDataList = mTopicVocabularyViewModel.arrAllData

        // A saved wallpaper takes precedence; otherwise the root gets a random built-in game
        // background.
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground, mBinding.ivBackGround
            )

        } else {
            mBinding.clRoot.setBackgroundResource(BackgroundGame.backgroundGameArray.random())
        }
        // Created before any game logic runs, so checkGameOver can post its delayed dialog and
        // onDestroy can clear it.
        mHandler = Handler(Looper.getMainLooper())
        initActionMethod()

        initData()

        if (!mIsAdsRemove) {
            initInterstitialAds()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPuzzleImageBinding.inflate(inflater)
        return mBinding.root
    }

    fun initData() {
        // Posting defers the work until the views have been measured, because splitImage and the
        // random placement both need real widths and heights.
        mBinding.imageView.post {
            // random throws on an empty list, so the view model must already hold data. A study
            // type other than the two handled below leaves the image view unchanged.
            mSelectedCard = mDataList.random()
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    (mSelectedCard as ObjectWordAPI).extensionWord?.imageEdited?.get(0)
                        ?.let { imageEdited ->
                            SetImageView.sharedInstance.setImageView(
                                imageEdited, mBinding.imageView
                            )
                        }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    (mSelectedCard as LanguageDatasets).imageEdited?.get(0)?.let { imageEdited ->
                        SetImageView.sharedInstance.setImageView(imageEdited, mBinding.imageView)
                    }
                }
            }

            // splitImage reads whatever drawable the image view holds at this moment, so the
            // picture must already be set there as a bitmap drawable.
            pieces = splitImage()
            val touchListener = TouchListener(::checkGameOver)
            // Shuffling changes only the order in which pieces are added, which also sets their
            // stacking order.
            pieces!!.shuffle()
            for (piece in pieces!!) {
                piece.setOnTouchListener(touchListener)
                mBinding.layout.addView(piece)
                val layoutParams = piece.layoutParams as RelativeLayout.LayoutParams
                // Each piece gets a random x in [0, layout width − piece width) and sits with its
                // bottom edge on the layout's bottom. For example, a 1080-wide layout and a
                // 400-wide piece give a left margin from 0 to 679. nextInt needs a positive bound,
                // so the layout must be wider than the piece.
                layoutParams.leftMargin =
                    Random().nextInt(mBinding.layout.width - piece.pieceWidth)
                layoutParams.topMargin = mBinding.layout.height - piece.pieceHeight
                piece.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns 12 pieces in row-major order. Every piece outside the first column and first row
     * also covers a third of a cell to its left or above it, so a neighbour's tab has room inside
     * its bitmap. A path then masks each bitmap down to the jigsaw outline.
     */
    private fun splitImage(): ArrayList<PuzzlePiece> {
        val imageView = mBinding.imageView
        val pieces = ArrayList<PuzzlePiece>(12)

        val drawable = imageView.drawable as BitmapDrawable
        val originalBitmap = drawable.bitmap

        // Lấy kích thước thực tế của ảnh bên trong imageView (sau khi scale/crop)
        val imageBounds = getBitmapPositionInsideImageView(imageView)
        // The four values are the left, top, width and height of the scaled picture in view
        // coordinates; under center crop, left or top is negative when the picture overflows the
        // view.
        val imageStartX = imageBounds[0]
        val imageStartY = imageBounds[1]
        val imageWidth = imageBounds[2]
        val imageHeight = imageBounds[3]

        // Crop phần hiển thị thực tế (loại bỏ phần bị cắt do center crop)
        val croppedWidth = imageWidth - abs(imageStartX) * 2
        val croppedHeight = imageHeight - abs(imageStartY) * 2

        // Scale ảnh gốc cho khớp imageBounds
        val scaledBitmap =
            Bitmap.createScaledBitmap(originalBitmap, imageWidth, imageHeight, true)

        // Crop center để khớp với phần thực tế hiển thị
        val croppedBitmap = Bitmap.createBitmap(
            scaledBitmap,
            abs(imageStartX),
            abs(imageStartY),
            croppedWidth,
            croppedHeight
        )

        val horizontalSplit = 3
        val verticalSplit = 4
        // Integer division drops any remainder, so a few pixels at the right or bottom edge of the
        // cropped picture belong to no piece. Example: 900×1200 gives 300×300 cells.
        val pieceWidth = croppedWidth / horizontalSplit
        val pieceHeight = croppedHeight / verticalSplit

        var yOffset = 0
        for (row in 0 until verticalSplit) {
            var xOffset = 0
            for (col in 0 until horizontalSplit) {
                // With 300×300 cells, the piece at column 1, row 1 spans x from 300 − 100 = 200 to
                // 600 and y from 200 to 600, giving a 400×400 bitmap.
                val offsetX = if (col > 0) pieceWidth / 3 else 0
                val offsetY = if (row > 0) pieceHeight / 3 else 0

                val pieceBitmap = Bitmap.createBitmap(
                    croppedBitmap,
                    xOffset - offsetX,
                    yOffset - offsetY,
                    pieceWidth + offsetX,
                    pieceHeight + offsetY
                )

                val puzzlePiece = PuzzlePiece(context)
                puzzlePiece.setImageBitmap(pieceBitmap)
                // Records where the piece's top-left corner sits in the parent when its bitmap
                // lines up with the picture, measured from the image view's left and top.
                puzzlePiece.xCoord = xOffset - offsetX + imageView.left
                puzzlePiece.yCoord = yOffset - offsetY + imageView.top
                puzzlePiece.pieceWidth = pieceWidth + offsetX
                puzzlePiece.pieceHeight = pieceHeight + offsetY

                // Tạo bitmap mới để vẽ mảnh ghép theo path
                val finalBitmap = Bitmap.createBitmap(
                    pieceWidth + offsetX, pieceHeight + offsetY, Bitmap.Config.ARGB_8888
                )
                // Tab depth comes from the cell height for every edge. With 300-high cells it is
                // 75, below the 100-pixel overlap strip, so a tab stays inside the neighbour's
                // extra margin.
                val tabSize = pieceHeight / 4
                val canvas = Canvas(finalBitmap)
                val path = Path()

                // These equal pieceWidth + offsetX and pieceHeight + offsetY, the same size as
                // finalBitmap.
                val width = pieceBitmap.width
                val height = pieceBitmap.height

                // Toàn bộ đường viền cắt theo path lồi/lõm
                path.moveTo(offsetX.toFloat(), offsetY.toFloat())

                // Cạnh trên
                if (row == 0) {
                    path.lineTo(width.toFloat(), offsetY.toFloat())
                } else {
                    // Inner top edges carry an outward tab between one third and two thirds of the
                    // edge. Its control points sit tabSize above the edge at one sixth and five
                    // sixths, which rounds the tab into a bulb. With offsetX 100 and a 300-wide
                    // edge, the curve runs from x 200 to 300 with controls at 150 and 350.
                    path.lineTo((offsetX + (width - offsetX) / 3).toFloat(), offsetY.toFloat())
                    path.cubicTo(
                        (offsetX + (width - offsetX) / 6).toFloat(),
                        offsetY - tabSize.toFloat(),
                        (offsetX + (width - offsetX) / 6 * 5).toFloat(),
                        offsetY - tabSize.toFloat(),
                        (offsetX + (width - offsetX) / 3 * 2).toFloat(),
                        offsetY.toFloat()
                    )
                    path.lineTo(width.toFloat(), offsetY.toFloat())
                }

                // Cạnh phải
                if (col == horizontalSplit - 1) {
                    path.lineTo(width.toFloat(), height.toFloat())
                } else {
                    // Inner right edges get a socket that bends left into the piece by tabSize.
                    // This matches the outward tab that the next column draws into its own overlap
                    // strip, which covers the same pixels.
                    path.lineTo(width.toFloat(), (offsetY + (height - offsetY) / 3).toFloat())
                    path.cubicTo(
                        width - tabSize.toFloat(),
                        (offsetY + (height - offsetY) / 6).toFloat(),
                        width - tabSize.toFloat(),
                        (offsetY + (height - offsetY) / 6 * 5).toFloat(),
                        width.toFloat(),
                        (offsetY + (height - offsetY) / 3 * 2).toFloat()
                    )
                    path.lineTo(width.toFloat(), height.toFloat())
                }

                // Cạnh dưới
                if (row == verticalSplit - 1) {
                    path.lineTo(offsetX.toFloat(), height.toFloat())
                } else {
                    // Inner bottom edges get a socket bending up by tabSize, the counterpart of
                    // the tab on the top edge of the piece below. The path runs right to left
                    // here, so the control points come in reverse order.
                    path.lineTo((offsetX + (width - offsetX) / 3 * 2).toFloat(), height.toFloat())
                    path.cubicTo(
                        (offsetX + (width - offsetX) / 6 * 5).toFloat(),
                        height - tabSize.toFloat(),
                        (offsetX + (width - offsetX) / 6).toFloat(),
                        height - tabSize.toFloat(),
                        (offsetX + (width - offsetX) / 3).toFloat(),
                        height.toFloat()
                    )
                    path.lineTo(offsetX.toFloat(), height.toFloat())
                }

                // Cạnh trái
                if (col == 0) {
                    // First-column pieces keep a straight left edge, which close draws back to the
                    // start.
                    path.close()
                } else {
                    // Inner left edges bulge outward to offsetX − tabSize, into the overlap strip,
                    // and end at the starting point.
                    path.lineTo(offsetX.toFloat(), (offsetY + (height - offsetY) / 3 * 2).toFloat())
                    path.cubicTo(
                        offsetX - tabSize.toFloat(),
                        (offsetY + (height - offsetY) / 6 * 5).toFloat(),
                        offsetX - tabSize.toFloat(),
                        (offsetY + (height - offsetY) / 6).toFloat(),
                        offsetX.toFloat(),
                        (offsetY + (height - offsetY) / 3).toFloat()
                    )
                    path.close()
                }

                // Tô nền bằng path
                val fillPaint = Paint()
                fillPaint.color = Color.BLACK
                fillPaint.style = Paint.Style.FILL
                // The opaque fill marks the outline's area; the SRC_IN draw below keeps image
                // pixels only where this fill exists and leaves the rest transparent, so the fill
                // must come first.
                canvas.drawPath(path, fillPaint)

                // Vẽ phần ảnh trong path
                val imagePaint = Paint()
                imagePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(pieceBitmap, 0f, 0f, imagePaint)

                // Viền trắng mờ xung quanh
                val borderPaint = Paint()
                // ANDing with the mask keeps white's colour bits but halves its alpha, giving a
                // half-transparent white stroke that straddles the path.
                borderPaint.color = Color.WHITE and 0x80FFFFFF.toInt()
                borderPaint.style = Paint.Style.STROKE
                borderPaint.strokeWidth = 8f
                canvas.drawPath(path, borderPaint)

                val innerBorderPaint = Paint()
                // A thinner half-transparent dark line drawn over the white one gives the edge a
                // two-tone outline.
                innerBorderPaint.color = Color.BLACK and 0x80000000.toInt()
                innerBorderPaint.style = Paint.Style.STROKE
                innerBorderPaint.strokeWidth = 3f
                canvas.drawPath(path, innerBorderPaint)

                // Replaces the rectangular bitmap set earlier with the masked one of the same
                // size, so pieceWidth and pieceHeight still describe it.
                puzzlePiece.setImageBitmap(finalBitmap)

                pieces.add(puzzlePiece)
                xOffset += pieceWidth
            }
            yOffset += pieceHeight
        }
        return pieces
    }


    // Lấy kích thước thực tế ảnh hiển thị trong ImageView
    private fun getBitmapPositionInsideImageView(imageView: ImageView): IntArray {
        // All four values stay zero when the view has no drawable.
        val result = IntArray(4) // [left, top, width, height]

        val drawable = imageView.drawable ?: return result

        val matrixValues = FloatArray(9)
        imageView.imageMatrix.getValues(matrixValues)

        // Only the scale entries of the image matrix are read; the offset is then derived below by
        // assuming the picture is centered in the view.
        val scaleX = matrixValues[Matrix.MSCALE_X]
        val scaleY = matrixValues[Matrix.MSCALE_Y]

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val scaledWidth = (drawableWidth * scaleX).roundToInt()
        val scaledHeight = (drawableHeight * scaleY).roundToInt()

        val imageViewWidth = imageView.width
        val imageViewHeight = imageView.height

        val actualWidth = scaledWidth
        val actualHeight = scaledHeight

        // Tính vị trí crop center
        val left = (imageViewWidth - actualWidth) / 2
        val top = (imageViewHeight - actualHeight) / 2

        result[0] = left
        result[1] = top
        result[2] = actualWidth
        result[3] = actualHeight

        return result
    }

    /**
     * Does nothing until every piece reports it can no longer move. Then confetti streams for 1.5
     * seconds from a band just above the view, and the result dialog follows three seconds later
     * through the main handler.
     */
    fun checkGameOver() {
        if (isGameOver()) {
            val konfetti = mBinding.viewKonfetti.build()
            konfetti.addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA)
            konfetti.setDirection(0.0, 359.0)
            konfetti.setSpeed(1f, 5f)
            konfetti.setFadeOutEnabled(true)
            konfetti.setTimeToLive(1500L)
            konfetti.addShapes(Shape.Square, Shape.Circle)
            konfetti.addSizes(Size(12))
            konfetti.setPosition(-50f, mBinding.viewKonfetti.width + 50f, -50f, -50f)
            konfetti.streamFor(300, 1500L)

            mHandler.postDelayed({
                // Next level removes this fragment from its activity and releases the music;
                // restart calls initData again, which picks a new random picture and cuts a new
                // set of pieces.
                Dialoger(context!!, Toast.LENGTH_SHORT).setTitle("Congratulations")
                    .setDescription("You earn rewards :)").setButtonText("Next level")
                    .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
                    .setButtonQuickOnClickListener {
                        activity?.let {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                                .remove(this).commit()
                        }
                        mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                    }.setButtonRestartOnClickListener {
                        pieces?.forEach { mBinding.layout.removeView(it) }
                        initData()
                    }.show()
                // The win sound plays when the dialog appears, three seconds after the last piece
                // stops.
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            }, 3000)
        }
    }

    /**
     * Also returns true for an empty list; pieces must already have been built by initData.
     */
    private fun isGameOver(): Boolean {
        for (piece in pieces!!) {
            if (piece.canMove) {
                return false
            }
        }
        return true
    }

    /**
     * Loads a file into a view at reduced size. A bounds-only decode reads the photo's size, then
     * the real decode samples by the smaller of the two integer ratios; for example, a 4000×3000
     * photo in a 1000×1000 view gives min(4, 3) = 3. The view needs a non-zero size, since both
     * ratios divide by it.
     */
    private fun setPicFromPath(currentPhotoPath: String, imageView: ImageView) {
        val targetW = imageView.width
        val targetH = imageView.height

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(currentPhotoPath, options)
        val photoW = options.outWidth
        val photoH = options.outHeight

        val scaleFactor: Int = (photoW / targetW).coerceAtMost(photoH / targetH)

        options.inJustDecodeBounds = false
        options.inSampleSize = scaleFactor
        options.inPurgeable = true

        var bitmap = BitmapFactory.decodeFile(currentPhotoPath, options)
        val exifInterface: ExifInterface
        try {
            exifInterface = ExifInterface(currentPhotoPath)
            val orientation: Int = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
            )
            // The EXIF orientation turns the decoded bitmap upright; any other value, including
            // undefined, keeps it as decoded. If reading EXIF fails, a toast shows the error and
            // the unrotated bitmap is still set.
            bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(
                    bitmap!!, 90f
                )

                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(
                    bitmap!!, 180f
                )

                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(
                    bitmap!!, 270f
                )

                else -> bitmap
            }
        } catch (e: IOException) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
        imageView.setImageBitmap(bitmap)
    }

    /**
     * Returns a new filtered bitmap rotated by the given angle; at 90 and 270 degrees the width
     * and height swap.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, matrix, true
        )
    }

    /**
     * Full opacity with the mute overlay hidden means sound is on; a dimmed button with the
     * overlay visible means sound is off.
     */
    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            mBinding.imbSound.alpha = 1f
            mBinding.imbTurnOffSound.visibility = View.GONE
        } else {
            mBinding.imbSound.alpha = 0.4f
            mBinding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    private fun initActionMethod() {
        mBinding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }

        setDrawableAutoPlay(mIsAudioEnabled)
        // The toggle only pauses or resumes the existing player, so the music continues from where
        // it stopped.
        mBinding.flSound.setOnClickListener {
            mIsAudioEnabled = !mIsAudioEnabled
            setDrawableAutoPlay(mIsAudioEnabled)
            if (mIsAudioEnabled) {
                mAudioGameSound.resumeAudioBackground()
            } else {
                mAudioGameSound.pauseAudioBackground()
            }
        }
    }

    private fun initInterstitialAds() {
        // Test device ids are registered only in test mode; both paths initialise the mobile ads
        // SDK before the load below.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireContext()) {}
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The ad is shown the moment it loads; a failed load only logs its domain, code and
        // message, and the game continues without an ad.
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}"
                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    activity?.let { interstitialAd.show(it) }
                    interstitialAd.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        }

                        override fun onAdShowedFullScreenContent() {
                        }
                    }
                }
            })
    }

    /**
     * Builds a bottom sheet that asks the player to confirm leaving; translated texts replace the
     * layout's defaults only when the translator returns one.
     */
    private fun showExit() {
        val dialogExit = BottomSheetDialog(requireContext())
        val dialogExitBinding =
            BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))
        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let {
            dialogExitBinding.tvTitle.text = it
        }

        dialogExitBinding.btnContinue.setOnClickListener {
            dialogExit.dismiss()
        }
        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let {
            dialogExitBinding.btnContinue.text = it
        }

        // Exit removes this fragment with the slide and fade animations, closes the sheet and then
        // asks the host for a rating prompt.
        dialogExitBinding.btnExit.setOnClickListener {
            activity?.let {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this).commit()
            }
            dialogExit.dismiss()
            mOnRateApp?.onRateApp()
        }

        // Sizes scale with the screen. For example, font size 30 on a frame size of 1080 gives 30
        // × 0.0005 × 1080 = 16.2 sp for the title and 30 × 0.0006 × 1080 ≈ 19.4 sp for the
        // buttons.
        dialogExitBinding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (mFontSize.times(mFontMedium) * mBestFrameSizeScreen)
        )

        dialogExitBinding.btnContinue.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (mFontSize.times(mFontBig) * mBestFrameSizeScreen)
        )

        dialogExitBinding.btnExit.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (mFontSize.times(mFontBig) * mBestFrameSizeScreen)
        )

        // Set custom font for TextView
        val fontRes = mModelFont[mFontStyle].raw
        // The font style preference indexes the font table, so it must be a valid index; the same
        // typeface and text colour then go to all three texts.
        val typeface = ResourcesCompat.getFont(requireContext(), fontRes)

        dialogExitBinding.tvTitle.typeface = typeface
        dialogExitBinding.btnContinue.typeface = typeface
        dialogExitBinding.btnExit.typeface = typeface
        dialogExitBinding.tvTitle.setTextColor(mTextColor)
        dialogExitBinding.btnContinue.setTextColor(mTextColor)
        dialogExitBinding.btnExit.setTextColor(mTextColor)

        dialogExit.setCancelable(true)
        dialogExit.setContentView(dialogExitBinding.root)
        dialogExit.show()
    }
}
