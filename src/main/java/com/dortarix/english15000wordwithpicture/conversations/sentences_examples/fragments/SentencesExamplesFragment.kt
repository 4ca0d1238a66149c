package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.contracts.ConversationsContracts
import com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters.PagesAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.databinding.FragmentSentenceExamplesOfModuleSentencesExamplesBinding
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.SentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SentencesExamplesFragment : Fragment(),
    PagesAdapter.ItemClickListener {

    //___________________________________________________________________________
    companion object {

        fun newInstance() = SentencesExamplesFragment()

        private fun onPagesLoaded(
            fragment: SentencesExamplesFragment,
            listPagesModel: List<PagesModel>?
        ) {
            // Each page is added one at a time, so the adapter grows in the same order as the list
            // delivered by the ViewModel.
            listPagesModel?.forEach { pagesModel ->
                fragment.pagesAdapter.addData(pagesModel)
                if (!fragment.isFirstPageLoaded) {
                    // The random pick runs once, on the first page of the first non-empty batch;
                    // later batches only append. An empty or null list leaves isFirstPageLoaded
                    // false so the next batch still triggers the initial selection.
                    val randomPage = listPagesModel.random()
                    fragment.sentenceExamplesViewModel.setupData(randomPage)
                    fragment.isFirstPageLoaded = true
                }
            }
        }

        private fun onExamplesLoaded(
            fragment: SentencesExamplesFragment,
            listExampleModel: List<ExampleModel>
        ) {
            // Scrolling to the top before replacing the data keeps a new set of examples from
            // opening mid-list at the previous scroll offset.
            fragment.binding.rvVertical.smoothScrollToPosition(0)
            fragment.exampleAdapter.clearData()
            fragment.exampleAdapter.addData(listExampleModel)
        }

        private fun onLoadingStateChanged(
            fragment: SentencesExamplesFragment,
            loadingState: LoadingStateSentenceExamplesViewModel
        ) {
            fragment.handleLoadingState(loadingState)
        }

        private fun onLoadMorePages(
            fragment: SentencesExamplesFragment,
            startIndex: Int,
            endIndex: Int
        ) {
            // The placeholder added by loadMoreData must be removed before the next pages arrive,
            // otherwise it would stay between old and new items.
            fragment.pagesAdapter.removeLoadingView()
            fragment.sentenceExamplesViewModel.initPages(startIndex, endIndex)
            // setLoaded lets the scroll listener fire onLoadMore again; without it no further
            // pages would be requested.
            fragment.recyclerViewLoadMoreHorizontalScroll.setLoaded()
        }
    }

    //___________________________________________________________________________

    // 1. Propriétés (variables membres)
    internal lateinit var exampleAdapter: ExampleAdapter // Adaptateur pour les exemples de phrases
    private lateinit var exampleAdapterLayoutManager: RecyclerView.LayoutManager // Gestionnaire de disposition pour l'adaptateur d'exemples

    internal lateinit var binding: FragmentSentenceExamplesOfModuleSentencesExamplesBinding // Liaison pour le fragment
    private val sentenceExamplesViewModel by activityViewModels<SentenceExamplesViewModel>() // ViewModel associé au fragment
    private val imageBackground = AppPreferences.imageBackground // Image de fond stockée dans les préférences
    private val colorBackground = AppPreferences.colorBackground // Couleur de fond stockée dans les préférences
    private lateinit var horizontalLayoutManager: RecyclerView.LayoutManager // Gestionnaire de disposition pour le défilement horizontal
    private lateinit var recyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll // Écouteur pour le chargement supplémentaire lors du défilement horizontal
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null // Gestionnaire de dictionnaire

    private lateinit var pagesAdapter: PagesAdapter
    private var googleMobileAdsManager: ConversationsContracts.GoogleMobileAdsManager? = null
    private var isFirstPageLoaded = false
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    private val TAG = "SentencesExamplesFragment"

    //___________________________________________________________________________

    // Gestion des différents états de chargement du ViewModel
    private fun handleLoadingState(loadingState: LoadingStateSentenceExamplesViewModel) {
        when (loadingState) {
            // État de chargement pour le chargement initial des données
            LoadingStateSentenceExamplesViewModel.LOADING -> showLoadingIndicator()
            // État de chargement définitif indiquant que les données du modèle initial ont été chargées avec succès
            LoadingStateSentenceExamplesViewModel.LOADED_FIRST_FIVE_MODEL -> hideLoadingIndicator()

            // État de chargement pour la récupération de l'audio des exemples
            LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO -> showLoadingIndicator()
            // État de chargement définitif pour l'audio des exemples chargé avec succès
            LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO -> hideLoadingIndicator()
            // État d'erreur pour le chargement de l'audio des exemples
            LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO -> hideLoadingIndicator()
            else -> {}
        }
    }

    // Méthode pour afficher l'indicateur de chargement
    private fun showLoadingIndicator() {
        // Rendre l'indicateur de chargement visible
        binding.flWaiting.visibility = View.VISIBLE
        // Démarrer l'animation de chargement
        binding.idLottieAnimationView.playAnimation()
    }

    // Méthode pour masquer l'indicateur de chargement
    private fun hideLoadingIndicator() {
        // Rendre l'indicateur de chargement gone pour le supprimer de la mise en page
        binding.flWaiting.visibility = View.GONE
        // Mettre en pause l'animation de chargement
        binding.idLottieAnimationView.pauseAnimation()
    }

    //_____________________________________________________________________

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        // The count is read before addLoadingView, so it excludes the placeholder item. For
        // example, with 10 pages the request is for indices 10 to 20.
        val totalItemsCount =
            pagesAdapter.itemCount  // Utilise la taille réelle de la liste dans l'adaptateur
        pagesAdapter.addLoadingView()

        // Attendre avant de charger plus de données
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Runs 3000 ms later on the main thread, captured with this fragment; the binding
                // and adapters are used at that point whatever the view state is.
                onLoadMorePages(
                    this,
                    totalItemsCount, // Requête peut commencer à l'indice après le dernier élément
                    totalItemsCount + 10 // Charger jusqu'à 10 éléments de plus
                )
            }, 3000 // Durée du délai
        )
    }

    //___________________________________________________________________________

    private fun observeViewModel() {
        // All three observers use viewLifecycleOwner so they stop with the view and are not
        // duplicated when the view is recreated.
        sentenceExamplesViewModel.loadingStateSentenceExamplesViewModel.observe(viewLifecycleOwner) { loadingState: LoadingStateSentenceExamplesViewModel ->
            onLoadingStateChanged(this, loadingState)
        }

        // Registered only after the example adapter exists, because selecting the first page
        // triggers example loading that ends in onExamplesLoaded, which uses exampleAdapter.
        sentenceExamplesViewModel.dataPage.observe(viewLifecycleOwner) { listPages: List<PagesModel>? ->
            onPagesLoaded(this, listPages)
        }

        sentenceExamplesViewModel.dataExamplesAudio.observe(viewLifecycleOwner) { listExampleModel: List<ExampleModel> ->
            onExamplesLoaded(this, listExampleModel)
        }
    }

    //___________________________________________________________________________

    private fun setupBackground() {

        // Définir l'arrière-plan en fonction de la couleur ou de l'image préférée
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    //___________________________________________________________________________

    private fun setupExampleAdapter(listener: OnSetupExampleAdapter) {
        // Scoped to this fragment, unlike sentenceExamplesViewModel, which is shared with the
        // activity.
        spannableStringDataModel = ViewModelProvider(this)[SpannableStringDataModel::class.java]

        // The translator lookup runs off the main thread; every view access is deferred to the
        // withContext(Dispatchers.Main) block below.
        val viewScope = viewLifecycleOwner.lifecycleScope
        viewScope.launch(Dispatchers.IO) {
            // Falls back to the English title when no translation is found.
            val textOfTitleAdapter = Translator.getTranslator(FileNameTranslator.Examples.fileName) ?: "Examples"
            val titleAdapter =
                TitleAdapter(title = textOfTitleAdapter)


            exampleAdapter = ExampleAdapter(
                spannableStringDataModel,
                ArrayList(),
                dictionaryHandler,
                viewScope,
            )

            // These sizes are very small factors rather than sp values; ExampleAdapter decides how
            // they are applied.
            exampleAdapter.updateFont(
                fontBig = 0.00018f,
                fontMedium = 0.00010f,
                fontSmall = 0.000005f,
            )

            withContext(Dispatchers.Main) {
                // The title row sits above the examples in one vertical list, so example positions
                // are offset by one in rvVertical.
                binding.rvVertical.adapter = ConcatAdapter(titleAdapter, exampleAdapter)
                // Appeler l'écouteur de fin d'installation de l'adaptateur d'exemples
                listener.onFinishSetupExampleAdapter()
            }
        }
    }

    private fun setupExampleRecyclerViewLayoutManagers() {
        // Set only after the adapter is attached, inside the setup callback, so the vertical list
        // gets its layout manager and observers in one step.
        exampleAdapterLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvVertical.layoutManager = exampleAdapterLayoutManager
        // Fixed size lets the RecyclerView skip relayout when item contents change, since adapter
        // changes do not change its own dimensions.
        binding.rvVertical.setHasFixedSize(true)
    }

    //___________________________________________________________________________

    private fun setupPagesAdapter(listener: OnSetupPagesAdapter) {
        // Initialisation de l'adaptateur
        pagesAdapter = PagesAdapter(dataList = mutableListOf(), onClickListener = this)
        // Définir l'adaptateur sur le RecyclerView Horizontal
        binding.rvHorizontal.adapter = pagesAdapter
        // Appeler le callback pour informer que l'adaptateur a été configuré
        listener.onFinishSetupPagesAdapter()
    }

    private fun setupPagesRecyclerViewLayoutManagers() {
        // Configurer le gestionnaire de disposition pour le défilement horizontal des pages
        horizontalLayoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvHorizontal.layoutManager = horizontalLayoutManager
        // Same fixed-size rule applies to the horizontal page strip.
        binding.rvHorizontal.setHasFixedSize(true)
    }

    private fun setupPagesRecyclerViewScrollListeners() {
        recyclerViewLoadMoreHorizontalScroll =
            RecyclerViewLoadMoreHorizontalScroll(horizontalLayoutManager as WrapContentLinearLayoutManager)
        recyclerViewLoadMoreHorizontalScroll.setOnLoadMoreListener(object :
            OnLoadMoreHorizontalListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.rvHorizontal.addOnScrollListener(recyclerViewLoadMoreHorizontalScroll)
    }

    //_____________________________________________________________________

    /** Cette méthode est appelée lorsqu'un ViewHolder dans l'adaptateur est cliqué.
     * Elle reçoit un élément de type PagesModel et la position de l'élément cliqué.
     *
     * @param item L'élément sur lequel l'utilisateur a cliqué.
     * @param position La position de l'élément cliqué.
     */
    override fun onItemClickListener(item: PagesModel, position: Int) {
        // A click replaces the selected page in the shared ViewModel; the interstitial is shown
        // only when the host implements the ads contract.
        sentenceExamplesViewModel.setupData(item)
        googleMobileAdsManager?.showInterstitialAd()
    }

    //___________________________________________________________________________

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both contracts are optional: when the host does not implement one, the field stays
            // null and the dependent features are skipped instead of failing.
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "DictionaryHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement DictionaryHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching DictionaryHandler interface: ${e.message}")
        }
        try {
            if (context is ConversationsContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d(
                    "FragmentLifecycle",
                    "GoogleMobileAdsManager interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement GoogleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching GoogleMobileAdsManager interface: ${e.message}"
            )
        }
    }

    //___________________________________________________________


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        binding =
            FragmentSentenceExamplesOfModuleSentencesExamplesBinding.inflate(inflater)
        return binding.root
    }

    //______________________________________________________________________________________________

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()

        // The page list is set up synchronously, before the example adapter, so it is ready when
        // page data is observed.
        setupPagesAdapter(object : OnSetupPagesAdapter {

            override fun onFinishSetupPagesAdapter() {
                setupPagesRecyclerViewLayoutManagers()

                setupPagesRecyclerViewScrollListeners()
            }
        })



        // Configurer l'adaptateur après la création de toutes les vues
        setupExampleAdapter(object : OnSetupExampleAdapter {
            override fun onFinishSetupExampleAdapter() {
                // Continuer avec d'autres configurations nécessitant l'adaptateur d'exemples

                // Définir les gestionnaires de disposition pour les RecyclerViews
                setupExampleRecyclerViewLayoutManagers()

                observeViewModel()
            }
        })
    }

    //___________________________________________________________________________

    interface OnSetupExampleAdapter {
        fun onFinishSetupExampleAdapter()
    }

    interface OnSetupPagesAdapter {
        fun onFinishSetupPagesAdapter()
    }

}
