package com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.databinding.BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.databinding.FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils.PuzzlePiece
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils.TouchListener

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Collections
import java.util.Random

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class PuzzleImageFragment : Fragment() {

    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private lateinit var audioGameSound: AudioGameSound
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    private lateinit var handler: Handler
    private lateinit var binding: FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding
    private val presentVocabularyViewModel : PresentVocabularyViewModel by activityViewModels()
    private lateinit var dataList: List<Any>
    private lateinit var selectedCard: Any
    var pieces: List<PuzzlePiece>? = null

    //load setting
    private var isAudioEnabled = true
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig = 0.0006f  // Large font size
    private val fontMedium = 0.0005f  // Medium font size
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground


    companion object {
        fun newInstance() = PuzzleImageFragment()
    }

    private fun createPuzzlePiece(
        croppedBitmap: Bitmap,
        xCoord: Int,
        yCoord: Int,
        pieceWidth: Int,
        pieceHeight: Int,
        col: Int,
        row: Int,
        imageView: ImageView
    ): Pair<Bitmap, PuzzlePiece> {
        // Every piece except those in the first column and first row is widened up and left by a
        // third of a piece, so the tab of the neighbouring piece has pixels to cover. Example:
        // pieceWidth 120 at col 1 gives offsetX 40 and a bitmap 160 wide starting 40 pixels left
        // of xCoord.
        val offsetX = if (col > 0) pieceWidth / 3 else 0
        val offsetY = if (row > 0) pieceHeight / 3 else 0

        // The source rectangle must stay inside croppedBitmap; because the offset is only applied
        // when col or row is above zero, xCoord - offsetX and yCoord - offsetY never go negative.
        val pieceBitmap = Bitmap.createBitmap(
            croppedBitmap,
            xCoord - offsetX,
            yCoord - offsetY,
            pieceWidth + offsetX,
            pieceHeight + offsetY
        )

        val piece = PuzzlePiece(context)
        piece.setImageBitmap(pieceBitmap)
        // Stored coordinates are in the parent's space, shifted by the image view's own left and
        // top, so they include the widened margin, not the grid cell's corner.
        piece.xCoord = xCoord - offsetX + imageView.left
        piece.yCoord = yCoord - offsetY + imageView.top
        piece.pieceWidth = pieceWidth + offsetX
        piece.pieceHeight = pieceHeight + offsetY

        // Tạo bitmap tạm để vẽ pieceBitmap theo đường cong
        val puzzlePiece = Bitmap.createBitmap(
            pieceWidth + offsetX,
            pieceHeight + offsetY,
            Bitmap.Config.ARGB_8888
        )

        // Vẽ pieceBitmap lên puzzlePiece theo đúng đường cong
        drawPiecePath(pieceBitmap, pieceHeight, offsetX, offsetY, piece, puzzlePiece)

        // Gán puzzlePiece vào ImageView của piece
        piece.setImageBitmap(puzzlePiece)

        // The first element is the unmasked rectangle; the piece itself shows the masked copy set
        // just above.
        return Pair(pieceBitmap, piece)
    }


    private fun drawPiecePath(
        pieceBitmap: Bitmap,
        pieceHeight: Int,
        offsetX: Int,
        offsetY: Int,
        piece: PuzzlePiece,
        puzzlePiece: Bitmap
    ) {
        // Tab depth is a quarter of the unwidened piece height, used for both horizontal and
        // vertical edges. Example: pieceHeight 200 gives tabs 50 pixels deep.
        val tabSize = pieceHeight / 4
        val canvas = Canvas(puzzlePiece)
        val path = Path()
        val bitmapPosition = getBitmapPositionInsideImageView(binding.imageView)
        val croppedWidth = bitmapPosition[2] - 2 * abs(bitmapPosition[0])
        val croppedHeight = bitmapPosition[3] - 2 * abs(bitmapPosition[1])

        // Bắt đầu từ góc trái trên
        path.moveTo(offsetX.toFloat(), offsetY.toFloat())

        // Vẽ cạnh trên
        if (piece.yCoord == 0) {
            path.lineTo(pieceBitmap.width.toFloat(), offsetY.toFloat())
        } else {
            drawTopBump(path, pieceBitmap, offsetX, offsetY, tabSize)
        }

        // Vẽ cạnh phải
        if (piece.xCoord - binding.imageView.left + 2 * pieceBitmap.width - offsetX > croppedWidth) {
            path.lineTo(pieceBitmap.width.toFloat(), pieceBitmap.height.toFloat())
        } else {
            drawRightBump(path, pieceBitmap, offsetX, offsetY, tabSize)
        }

        // Vẽ cạnh dưới
        if (piece.yCoord - binding.imageView.top + pieceBitmap.height + pieceHeight > croppedHeight) {
            path.lineTo(offsetX.toFloat(), pieceBitmap.height.toFloat())
        } else {
            drawBottomBump(path, pieceBitmap, offsetX, offsetY, tabSize)
        }

        // Vẽ đường trở về góc trái trên (cạnh trái)
        if (piece.xCoord == 0) {
            // When the left edge is straight the path closes from the bottom-left corner back to
            // the start, drawing the left side as one line.
            path.close() // Quay về điểm bắt đầu
        } else {
            drawLeftBump(path, pieceBitmap, offsetX, offsetY, tabSize)
        }

        // Vẽ lớp mặt nạ và viền
        maskAndBorderPiece(canvas, path, pieceBitmap)
    }

    /**
     * Path runs clockwise from the top-left; the tab spans the middle third of the edge between
     * offsetX and the bitmap's right side, with control points at one sixth and five sixths. A
     * control y of offsetY - tabSize lies above the top edge, so the curve bulges into the widened
     * margin.
     */
    private fun drawTopBump(
        path: Path,
        pieceBitmap: Bitmap,
        offsetX: Int,
        offsetY: Int,
        tabSize: Int
    ) {
        // Vẽ đoạn đầu của cạnh trên cho đến tâm của tab
        path.lineTo(((pieceBitmap.width - offsetX) / 3 + offsetX).toFloat(), offsetY.toFloat())

        // Tạo tab nhô lên
        path.cubicTo(
            ((pieceBitmap.width - offsetX) / 6 + offsetX).toFloat(),
            (offsetY - tabSize).toFloat(),  // Đường cong ra ngoài (tạo dạng tab)
            ((pieceBitmap.width - offsetX) / 6 * 5 + offsetX).toFloat(),
            (offsetY - tabSize).toFloat(),  // Đường cong ra ngoài (tạo dạng tab)
            ((pieceBitmap.width - offsetX) / 3 * 2 + offsetX).toFloat(),
            offsetY.toFloat()
        )

        // Tiếp tục vẽ đến hết chiều rộng của cạnh phải
        path.lineTo(pieceBitmap.width.toFloat(), offsetY.toFloat())
    }

    /**
     * Control x at width - tabSize pulls the right edge inward, cutting a notch rather than a tab,
     * which matches the neighbour's leftward bulge into its own offset area.
     */
    private fun drawRightBump(
        path: Path,
        pieceBitmap: Bitmap,
        offsetX: Int,
        offsetY: Int,
        tabSize: Int
    ) {
        // Vẽ đoạn đầu của cạnh phải cho đến tâm của tab
        path.lineTo(
            pieceBitmap.width.toFloat(),
            ((pieceBitmap.height - offsetY) / 3 + offsetY).toFloat()
        )

        // Tạo tab lõm vào trong từ cạnh phải
        path.cubicTo(
            (pieceBitmap.width - tabSize).toFloat(),  // Đường cong vào trong (tạo dạng tab)
            ((pieceBitmap.height - offsetY) / 6 + offsetY).toFloat(),
            (pieceBitmap.width - tabSize).toFloat(),  // Đường cong vào trong (tạo dạng tab)
            ((pieceBitmap.height - offsetY) / 6 * 5 + offsetY).toFloat(),
            pieceBitmap.width.toFloat(),
            ((pieceBitmap.height - offsetY) / 3 * 2 + offsetY).toFloat()
        )

        // Tiếp tục vẽ đến hết chiều cao của cạnh phải
        path.lineTo(pieceBitmap.width.toFloat(), pieceBitmap.height.toFloat())
    }

    /**
     * Walked right to left, so the fractions are mirrored from the top edge: it starts at two
     * thirds and ends at one third. Control y at height - tabSize bends the bottom edge inward.
     */
    private fun drawBottomBump(
        path: Path,
        pieceBitmap: Bitmap,
        offsetX: Int,
        offsetY: Int,
        tabSize: Int
    ) {
        // Vẽ đoạn đầu của cạnh dưới cho đến tâm của tab
        path.lineTo(
            ((pieceBitmap.width - offsetX) / 3 * 2 + offsetX).toFloat(),
            pieceBitmap.height.toFloat()
        )

        // Tạo tab nhô lên
        path.cubicTo(
            ((pieceBitmap.width - offsetX) / 6 * 5 + offsetX).toFloat(),
            (pieceBitmap.height - tabSize).toFloat(),  // Đường cong vào trong (tạo dạng tab)
            ((pieceBitmap.width - offsetX) / 6 + offsetX).toFloat(),
            (pieceBitmap.height - tabSize).toFloat(),  // Đường cong vào trong (tạo dạng tab)
            ((pieceBitmap.width - offsetX) / 3 + offsetX).toFloat(),
            pieceBitmap.height.toFloat()
        )

        // Tiếp tục vẽ đến hết chiều rộng của cạnh trái
        path.lineTo(offsetX.toFloat(), pieceBitmap.height.toFloat())
    }

    /**
     * Walked bottom to top; control x at offsetX - tabSize bends outward into the left margin. If
     * offsetX is smaller than tabSize the bulge runs past the bitmap's edge and is clipped.
     */
    private fun drawLeftBump(
        path: Path,
        pieceBitmap: Bitmap,
        offsetX: Int,
        offsetY: Int,
        tabSize: Int
    ) {
        // Vẽ cạnh trái cho đến tâm của tab
        path.lineTo(
            offsetX.toFloat(),
            ((pieceBitmap.height - offsetY) / 3 * 2 + offsetY).toFloat()
        )

        // Tạo tab nhô lên về phía trái
        path.cubicTo(
            (offsetX - tabSize).toFloat(),  // Đường cong ra ngoài (tạo dạng tab)
            ((pieceBitmap.height - offsetY) / 6 * 5 + offsetY).toFloat(),
            (offsetX - tabSize).toFloat(),  // Đường cong ra ngoài (tạo dạng tab)
            ((pieceBitmap.height - offsetY) / 6 + offsetY).toFloat(),
            offsetX.toFloat(),
            ((pieceBitmap.height - offsetY) / 3 + offsetY).toFloat()
        )

        // Quay về điểm bắt đầu
        path.close() // Đóng path
    }


    /**
     * Order matters: the black fill sets alpha inside the path, then SRC_IN keeps the bitmap's
     * pixels only where that alpha exists, so everything outside the curve stays transparent.
     * Drawing the bitmap first would lose the shape.
     */
    private fun maskAndBorderPiece(canvas: Canvas, path: Path, pieceBitmap: Bitmap) {
        // Tạo mặt nạ màu đen
        val paint = Paint()
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)

        // Sử dụng PorterDuffXfermode để áp dụng đường cong của piece
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(pieceBitmap, 0f, 0f, paint)

        // Vẽ viền đen và trắng quanh piece
        val borderPaint = Paint()
        // The wide translucent white stroke is drawn first and the narrower dark stroke on top,
        // giving a two-tone outline centred on the path.
        borderPaint.color = 0x80FFFFFF.toInt()  // Màu trắng mờ
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 8.0f  // Độ dày viền trắng
        canvas.drawPath(path, borderPaint)

        borderPaint.color = 0x80000000.toInt()  // Màu đen mờ
        borderPaint.strokeWidth = 3.0f  // Độ dày viền đen
        canvas.drawPath(path, borderPaint)
    }

    /**
     * Returns [left, top, width, height] of the drawn image in view pixels, all zero when the view
     * has no drawable. Left and top assume the image is centred and go negative when the scaled
     * image is larger than the view.
     */
    private fun getBitmapPositionInsideImageView(imageView: ImageView): IntArray {
        val bitmapPosition = IntArray(4)

        // Kiểm tra xem ImageView có hình ảnh Drawable không
        val drawable = imageView.drawable ?: return bitmapPosition

        // Lấy ma trận của ImageView
        val imageViewMatrix = imageView.imageMatrix
        val matrixValues = FloatArray(9)
        imageViewMatrix.getValues(matrixValues)

        // Lấy các giá trị tỷ lệ của ma trận
        val scaleX = matrixValues[Matrix.MSCALE_X]
        // Only scale is read; translation from the matrix is ignored because the offset is rebuilt
        // from centring.
        val scaleY = matrixValues[Matrix.MSCALE_Y]

        // Tính kích thước Bitmap
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        // Tính kích thước hiển thị của Bitmap sau khi ánh xạ qua ma trận
        val actualBitmapWidth = (intrinsicWidth * scaleX).roundToInt()
        val actualBitmapHeight = (intrinsicHeight * scaleY).roundToInt()

        // Tính vị trí của Bitmap theo kích thước ImageView
        val bitmapLeft = (imageView.width - actualBitmapWidth) / 2
        val bitmapTop = (imageView.height - actualBitmapHeight) / 2


        // return an array [left, top, width, height]
        bitmapPosition[0] = bitmapLeft
        bitmapPosition[1] = bitmapTop
        bitmapPosition[2] = actualBitmapWidth
        bitmapPosition[3] = actualBitmapHeight

        return bitmapPosition
    }

    /**
     * Builds a fixed 4-row by 3-column grid from whatever is currently shown in the image view;
     * the cast fails if the drawable is not a BitmapDrawable.
     */
    private fun splitImage(): MutableList<PuzzlePiece> {
        val rows = 4
        val cols = 3
        val pieces = ArrayList<PuzzlePiece>()
        val imageView = binding.imageView

        // Lấy drawable và chuyển thành Bitmap
        val drawable = imageView.drawable as BitmapDrawable
        val originalBitmap = drawable.bitmap

        // Lấy kích thước và vị trí của Bitmap trong ImageView
        val bitmapPosition = getBitmapPositionInsideImageView(imageView)
        // Subtracting twice the overflow on each side trims the scaled image to the part visible
        // inside the view. Example: scaled width 1200 in a 1000-wide view gives left -100 and a
        // cropped width of 1000.
        val croppedWidth = bitmapPosition[2] - 2 * abs(bitmapPosition[0])
        val croppedHeight = bitmapPosition[3] - 2 * abs(bitmapPosition[1])

        // Scale Bitmap phù hợp với ImageView
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            bitmapPosition[2],
            bitmapPosition[3],
            true
        )

        // Cắt Bitmap phù hợp với kích thước đã tính toán
        val croppedBitmap = Bitmap.createBitmap(
            scaledBitmap,
            abs(bitmapPosition[0]),  // Vị trí X bắt đầu cắt
            abs(bitmapPosition[1]),  // Vị trí Y bắt đầu cắt
            croppedWidth,
            croppedHeight
        )

        // Tính kích thước của mỗi mảnh
        val pieceWidth = croppedWidth / cols
        // Integer division drops the remainder, so up to cols - 1 pixels on the right and rows - 1
        // at the bottom belong to no piece.
        val pieceHeight = croppedHeight / rows

        // Cắt ảnh đã scale và cropped thành các mảnh bằng tọa độ tuyệt đối
        var yCoord = 0
        for (row in 0 until rows) {
            var xCoord = 0
            for (col in 0 until cols) {

                // The unmasked bitmap is not kept; only the masked piece goes into the list.
                val (pieceBitMap, piece) = createPuzzlePiece(
                    croppedBitmap,
                    xCoord, yCoord,
                    pieceWidth, pieceHeight,
                    col, row, imageView
                )
                // Thêm mảnh ghép vào danh sách
                pieces.add(piece)
                xCoord += pieceWidth
            }
            yCoord += pieceHeight
        }

        return pieces
    }


    private fun initActionMethods() {
        binding.imbFinish.setOnClickListener { v: View ->
            v.pulse()
            showExitDialog()
        }

        setDrawableAutoPlay(isAudioEnabled)
        binding.flSound.setOnClickListener { v: View ->
            isAudioEnabled = !isAudioEnabled  // Toggle the audio state
            setDrawableAutoPlay(isAudioEnabled)

            // Bật hoặc tắt âm thanh nền dựa vào trạng thái isAudioEnabled
            if (isAudioEnabled) {
                audioGameSound.resumeBackgroundMusic() // Tiếp tục âm thanh nền
            } else {
                audioGameSound.pauseBackgroundMusic() // Tạm dừng âm thanh nền
            }
        }
    }

    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            binding.imbSound.alpha = 1.0f
            binding.imbTurnOffSound.visibility = View.GONE
        } else {
            binding.imbSound.alpha = 0.4f
            binding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    private fun showExitDialog() {
        // Create a BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        // Inflate the custom layout for the bottom sheet dialog
        val dialogBinding = BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding.inflate(LayoutInflater.from(requireContext()))

        val title = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
        dialogBinding.tvTitle.text = title
            ?: getString(R.string.default_exit_title_of_module_jigsaw_puzzles)
        dialogBinding.btnContinue.setOnClickListener { bottomSheetDialog.dismiss() }
        val continueText = Translator.getTranslator(FileNameTranslator.Continue.fileName)
        dialogBinding.btnContinue.text = continueText
            ?: getString(R.string.default_continue_text_of_module_jigsaw_puzzles)
        dialogBinding.btnExit.setOnClickListener {
            // Xóa fragment
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                ?.remove(this)
                ?.commit()

            bottomSheetDialog.dismiss() // Đóng BottomSheetDialog

            // Hiển thị quảng cáo interstitial
            googleMobileAdsManager?.showInterstitialAd()
            // Gọi hàm đánh giá ứng dụng
            onRateApp?.onRateApp()
        }

        dialogBinding.tvTitle.setTextColor(textColor)
        dialogBinding.btnContinue.setTextColor(textColor)
        dialogBinding.btnExit.setTextColor(textColor)

        bottomSheetDialog.apply {
            setCancelable(true)
            setContentView(dialogBinding.root) // Use the root of the binding
            show()
        }

    }

    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if(!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        }

    }

    private fun initData() {
        binding.imageView.post {
            // Runs after layout so the image view and the play area have real sizes; pieces are
            // cut from the drawable present once loadImageForSelectedCard returns.
            selectedCard = dataList.random()
            loadImageForSelectedCard()
            pieces = splitImage()
            setUpPuzzlePieces()
        }
    }

    private fun loadImageForSelectedCard() {
        // Any other study type loads no new image, so the grid is cut from the previously shown
        // drawable.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val selectedCardInEnglish = selectedCard as ObjectWordDictionaryManager
                val imageEdited = selectedCardInEnglish.objectWordAPI?.extensionWord?.imageEdited?.firstOrNull()
                imageEdited?.let { SetImageView.sharedInstance.setImageView(it, binding.imageView) }
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val selectedCardInOtherLanguage = selectedCard as LanguageDatasets
                val imageEdited = selectedCardInOtherLanguage.imageEdited?.firstOrNull()
                imageEdited?.let { SetImageView.sharedInstance.setImageView(it, binding.imageView) }
            }
        }
    }

    private fun setUpPuzzlePieces() {
        val touchListener = TouchListener(this)
        // Shuffling only changes the order views are added, which decides which piece is drawn on
        // top when they overlap.
        Collections.shuffle(pieces) // Shuffle mảnh ghép ngay tại đây
        for (piece in pieces!!) {
            piece.setOnTouchListener(touchListener)
            // Pieces are added before their margins are set, so layoutParams already exist when
            // randomizePiecePosition casts them to RelativeLayout.LayoutParams.
            binding.layout_2.addView(piece)
            randomizePiecePosition(piece)
        }
    }

    private fun randomizePiecePosition(piece: PuzzlePiece) {
        val layoutParams = piece.layoutParams as RelativeLayout.LayoutParams

        // Tạo vị trí ngẫu nhiên cho mảnh ghép
        layoutParams.leftMargin = Random().nextInt(binding.layout_2.width - piece.pieceWidth)
        layoutParams.topMargin = Random().nextInt(binding.layout_2.height - piece.pieceHeight)

        piece.layoutParams = layoutParams
    }

    fun checkGameOver() {
        // The game ends only when every piece has canMove set false, which the touch listener
        // controls.
        if (isGameOver()) {
            binding.viewKonfetti.start(Presets.festive())
            // The three-second delay lets the confetti play before the dialog and win sound;
            // onDestroy removes this callback if the view goes away first.
            handler.postDelayed({
                showGameOverDialog()
                audioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            }, 3000)
        }
    }

    private fun isGameOver(): Boolean {
        return pieces!!.all { !it.canMove }
    }

    private fun showGameOverDialog() {
        Dialoger(requireContext(), 0)
            .setTitle("Congratulations")
            .setDescription("You earn rewards :)")
            .setButtonText("Next level")
            .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
            .setButtonQuickOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.shared_slide_out,
                        R.anim.shared_fade_out
                    )
                    ?.remove(this)
                    ?.commit()
            }
            .setButtonRestartOnClickListener {
                // Restart re-runs initData, which picks a new card and replaces pieces.
                pieces?.forEach { binding.layout_2.removeView(it) }
                initData()
            }
            .show()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Đảm bảo rằng Activity đã triển khai interface OnRateApp
        try {
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }

        // Đảm bảo rằng Activity đã triển khai interface GoogleMobileAdsManager
        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement googleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before reading, since a notNull delegate throws when read unassigned.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        audioGameSound =  AudioGameSound.getInstance()
        audioGameSound.playBackgroundMusic() // Phát nhạc nền
        dataList = presentVocabularyViewModel.getAllData()
        setupBackground()
        // The handler is created here but cancelled in onDestroy, which would throw if the view
        // were never created.
        handler = Handler(Looper.getMainLooper())
        initActionMethods()
        initData()
    }

    override fun onPause() {
        super.onPause()
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.pauseBackgroundMusic() // Tạm dừng nhạc nền an toàn
                Log.d("AudioGameSound", "Background music paused successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to pause.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error pausing background music: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Resume runs when sound is enabled and the player is not already playing, so music
            // paused in onPause is restarted here.
            if (isAudioEnabled && !audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.resumeBackgroundMusic() // Tiếp tục nhạc nền an toàn
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is off or already playing, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Music is stopped on stop, so returning from background depends on the audio helper
            // rather than this fragment to start it again.
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic() // Stop the background music safely
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music was not playing, nothing to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }
    }

    override fun onDestroy() {
        // Stop background music when the fragment is destroyed
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }

        handler.removeCallbacksAndMessages(null) // Remove any pending callbacks
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }


}
