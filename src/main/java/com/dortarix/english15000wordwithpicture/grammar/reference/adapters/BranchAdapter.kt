/*
 * Shows grammar branches as a list of expandable rows, each holding a nested LeafAdapter of
 * lessons whose PDFs are opened, offered for download, or put behind a lock dialog. A tap on a
 * leaf checks the app's private grammar/pdf folder for the file. An unlocked, downloaded lesson
 * starts GrammarActivity, and a missing one opens the download sheet. A locked, downloaded lesson
 * is stored in _leaf, and the lock dialog offers either a purchase screen or a rewarded ad. When
 * that ad closes, the download sheet opens for _leaf.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.grammar.GrammarActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.LayoutBranchBinding
import com.dortarix.english15000wordwithpicture.grammar.reference.dialogfragment.DownloadGrammarBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Branch
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.io.File
import kotlin.properties.Delegates
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * isContentLocked applies to every branch and leaf alike, and dataList is read by position on each
 * bind.
 */
class BranchAdapter(val isContentLocked: Boolean, private var dataList: ArrayList<Branch>, val onItemClick: ItemClickListener): RecyclerView.Adapter<BranchAdapter.ItemViewHolder>() {
	/**
	 * Assigned only in onCreateViewHolder, so startActivity, the dialogs and the ad code work only
	 * after at least one row has been created. They cast it to Activity or AppCompatActivity, so
	 * the RecyclerView must live in an AppCompatActivity.
	 */
	private lateinit var mContext: Context
	
	/**
	 * Font, size and colour are read once when the adapter is built, so later preference changes
	 * show up only in a new adapter.
	 */
	private val modelFont = ModelFont.modes
	private var fontStyle = AppPreferences.fontStyle
	private var fontSize = AppPreferences.fontSize
	private var textColor = AppPreferences.textColor
	
	private val fontMedium = 0.0004f
	private val fontSmall = 0.00025f
	private val fontSmaller = 0.0002f
	/**
	 * The notNull delegate throws if read before it is set. onCreateViewHolder sets it before
	 * building the holder whose init reads it, and that order must stay.
	 */
	private var closeFrameSizeView by Delegates.notNull<Int>()
	
	/**
	 * Read once here; decides whether the lock dialog includes the watch-ad button.
	 */
	private var isAdOnLockScreen = FirebaseConfigPreferences.isAdOnLockScreen
	
	interface ItemClickListener {
		fun onItemClickListener(branch: Branch, position: Int)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchAdapter.ItemViewHolder {
		mContext = parent.context
		closeFrameSizeView = bestFrameSizeView(parent)
		val binding = LayoutBranchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ItemViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: BranchAdapter.ItemViewHolder, position: Int) {
		holder.bind(dataList[position], position)
	}
	
	override fun getItemCount(): Int {
		return dataList.size
	}
	
	inner class ItemViewHolder(val binding: LayoutBranchBinding) :
		RecyclerView.ViewHolder(binding.root) {
		
		init {
			// Size in sp is fontSize × 0.0004 × frame size; for example, fontSize 100 and a frame
			// size of 1000 give 100 × 0.0004 × 1000 = 40sp.
			binding.textBranch.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize*fontMedium*closeFrameSizeView)
			
			// fontStyle is used directly as an index into the font list, so it must be a valid
			// index into that list.
			val textfont = modelFont[fontStyle].raw
			val myfont = ResourcesCompat.getFont(binding.root.context, textfont)
			binding.textBranch.typeface = myfont
		}
		
		/**
		 * The click listener captures the position passed at bind time, and each bind builds a
		 * fresh LeafAdapter and listener for the row.
		 */
		fun bind(item: Branch, position: Int) {
			binding.textBranch.text = item.name
			binding.textBranch.setOnClickListener {
				onItemClick.onItemClickListener(item, position)
			}
			
			if (isContentLocked) {
				binding.ivLock.visibility = View.VISIBLE
			} else {
				// INVISIBLE rather than GONE keeps the icon's space, so unlocked rows line up with
				// locked ones.
				binding.ivLock.visibility = View.INVISIBLE
			}
			
			val adapter = LeafAdapter(isContentLocked, item.leafs, object : LeafAdapter.ItemClickListener {
				override fun onItemClickListener(leaf: Leaf, position: Int) {
					// Downloaded PDFs open directly unless the content is locked; missing ones are offered for download
					val fileToOpen = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/grammar/pdf", leaf.pdf)
					if (fileToOpen.exists()) {
						if (!isContentLocked) {
							startActivity(leaf)
						} else {
							// Kept in the adapter so the ad callback, which runs later, knows
							// which lesson was tapped.
							_leaf = leaf
							openDialogShowAd()
						}
					} else {
						openDownloadDialog(leaf)
					}
				}
			})
			// The nested list only follows isExpanded when the row is rebound, so changing the
			// flag needs a notify call to take effect.
			binding.recyclerViewLeaf.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
			binding.recyclerViewLeaf.adapter = adapter
		}
	}
	
	fun startActivity(leaf: Leaf) {
		// GrammarActivity receives the lesson through the "name" and "pdf" extras.
		val intent = Intent(mContext as Activity, GrammarActivity::class.java)
		intent.putExtra("name", leaf.name)
		intent.putExtra("pdf", leaf.pdf)
		mContext.startActivity(intent)
	}
	
	/**
	 * Set only on the locked-and-downloaded path and read after the ad is dismissed. Reading it
	 * before any assignment throws.
	 */
	lateinit var _leaf: Leaf

	fun openDownloadDialog(leaf: Leaf) {
		// The sheet is shown on the host activity's supportFragmentManager with the tag "Dialog".
		val bottomSheet = DownloadGrammarBottomSheetDialogFragment.newInstanceTopic(leaf)
		bottomSheet.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
	}
	
	private fun openFragmentPurchaseFragment() {
		val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
		mContext.startActivity(intent)
	}
	
	/**
	 * Each text falls back to a fixed English string when the translator returns null.
	 */
	fun openDialogShowAd() {
		val textTitle = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
			?: "Unlock this lesson"
		val textMessage = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
			?: "This Ad Helps Us Keep Education Free"
		val textButtonWatchAName = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
			?: "Watch an ad"
		val textButtonPurchaseName = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
			?: "Unlock all courses"
		
		// With the flag on, the dialog offers both purchase and watch-ad buttons. With it off,
		// only the purchase button is shown and there is no message.
		if (isAdOnLockScreen) {
			MaDialog.Builder(mContext)
				.setTitle(textTitle)
				.setMessage(textMessage)
				.setGif(R.drawable.lock)
				.addPurchase(
					R.style.LightAppTheme,
					textButtonPurchaseName,
					object : MaDialogListener {
						override fun onClick() {
							openFragmentPurchaseFragment()
						}
					})
				.addButtonWatchAd(R.style.LightAppTheme,
					textButtonWatchAName,
					object : MaDialogListener {
						override fun onClick() {
							initRewardedAd()
						}
					}
				)
				.build()
		} else {
			MaDialog.Builder(mContext)
				.setTitle(textTitle)
				.setMessage(null)
				.setGif(R.drawable.lock)
				.addPurchase(
					R.style.LightAppTheme,
					textButtonPurchaseName,
					object : MaDialogListener {
						override fun onClick() {
							openFragmentPurchaseFragment()
						}
					})
				.build()
		}
	}
	
	/**
	 * MobileAds is initialized and configured again on every watch-ad tap. In test mode the
	 * request configuration adds the test device IDs.
	 */
	private fun initRewardedAd() {
		if (AdsSetting.sharedInstance.isTestAds) {
			MobileAds.initialize(mContext) {}
			val configuration = RequestConfiguration.Builder()
				.setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
				.build()
			MobileAds.setRequestConfiguration(configuration)
		} else {
			MobileAds.initialize(mContext) {}
			val configuration = RequestConfiguration.Builder().build()
			MobileAds.setRequestConfiguration(configuration)
		}
		// The ad is loaded on demand and shown as soon as it arrives, so the user waits for the
		// load after tapping.
		RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
			override fun onAdFailedToLoad(adError: LoadAdError) {
				// A load failure only shows a toast with the error text. _leaf stays set, and no
				// dialog follows.
				MotionToast.createToast(
					mContext as AppCompatActivity,
					"Failed ☹️",
					adError.toString(),
					MotionToastStyle.ERROR,
					MotionToast.GRAVITY_BOTTOM,
					MotionToast.LONG_DURATION,
					ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
				)
			}
			
			override fun onAdLoaded(rewardedAd: RewardedAd) {
				val TAG = "TopicVocabularyFragment"
				Log.d(TAG, "Ad was loaded.")
				// The reward listener is empty. What follows depends only on the dismissal
				// callback below, not on whether a reward was earned.
				rewardedAd.show(mContext as AppCompatActivity) { }
				rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
					override fun onAdClicked() {
						Log.d(TAG, "Ad was clicked.")
					}
					
					override fun onAdDismissedFullScreenContent() {
						Log.d(TAG, "Ad dismissed fullscreen content.")
						// Closing the ad opens the download sheet for the stored leaf rather than
						// starting GrammarActivity.
						openDownloadDialog(_leaf)
					}
					
					override fun onAdFailedToShowFullScreenContent(adError: AdError) {
						Log.e(TAG, "Ad failed to show fullscreen content.")
					}
					
					override fun onAdImpression() {
						Log.d(TAG, "Ad recorded an impression.")
					}
					
					override fun onAdShowedFullScreenContent() {
						Log.d(TAG, "Ad showed fullscreen content.")
					}
				}
			}
		})
	}
}
