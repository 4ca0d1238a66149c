/*
 * Builds grammar category trees from JSON files in the app's data directory on a background
 * coroutine and publishes them through LiveData. initData walks an index range and calls
 * loadTreeData for each index, which reads one part file and the sub-item file that part names.
 * processSubItemCategory turns each sub-item into a branch or a leaf. Loading states are posted
 * around each batch, and the set of part files already read persists across calls.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Branch
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.ChildSubItemCategories
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.ItemCategories
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.SubItemCategories
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.SubItemCategory
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Tree
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrammarViewModel: ViewModel() {
    /**
     * Set only through postValue, from initData and updateLoadingState.
     */
    val loadingStateCategoriesGrammarViewModel = MutableLiveData<LoadingStateCategoriesGrammarViewModel>()
    private val _dataViewModel = MutableLiveData<ArrayList<Tree>>()
    val dataViewModel: MutableLiveData<ArrayList<Tree>>
        get() = _dataViewModel
    /**
     * File equality compares paths, so an index repeated in a later initData call adds no tree.
     */
    private val filesItemCategoryLoaded: MutableList<File> = mutableListOf()

    /**
     * Appends at most one Tree for the index; a missing, already-read or unparsable file adds
     * nothing.
     */
    private fun loadTreeData(itemIndex: Int, treesModel: MutableList<Tree>) {
        val branchesModel = mutableListOf<Branch>()
        val leavesOfTree = mutableListOf<Leaf>()

        val itemCategoriesFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_grammar/item_categories",
            "item_categories_part_${itemIndex}.json"
        )

        if (itemCategoriesFile.exists() && !filesItemCategoryLoaded.contains(itemCategoriesFile)){
            // The file is recorded before parsing, so a part that yields no category is never read
            // again.
            filesItemCategoryLoaded.add(itemCategoriesFile)

            val categories = ItemCategories.fromFile(itemCategoriesFile)

            // Only the first entry is used; its subItemCategories field is the file name of the
            // sub-item list.
            categories?.itemCategories?.getOrNull(0)?.let { category ->
                val subItemCategoriesFile =  File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_grammar/sub_item_categories",
                    category.subItemCategories
                )
                val subItems = SubItemCategories.fromFile(subItemCategoriesFile)
                subItems?.subItemCategories?.forEach { subItemCategory ->
                    processSubItemCategory(subItemCategory, branchesModel, leavesOfTree)
                }

                // If any sub-item produced a branch, the tree carries only branches and the
                // top-level leaves are not attached.
                val tree = if (branchesModel.isNotEmpty()) {
                    Tree(
                        name = category.translate["en"] ?: "" ,
                        branches = branchesModel,
                        isExpanded = true
                    )
                } else {
                    Tree(
                        name = category.translate["en"] ?: "" ,
                        leaves = leavesOfTree,
                        isExpanded = true
                    )
                }
                treesModel.add(tree)
            }
        }
    }
    /**
     * A sub-item with a child file name becomes a Branch whose leaves come from that file; one
     * without becomes a leaf directly under the tree.
     */
    private fun processSubItemCategory(
        subItemCategory: SubItemCategory,
        branchesModel: MutableList<Branch>,
        leavesOfTree: MutableList<Leaf>
    ) {
        if (subItemCategory.childSubItemCategories != null) {
            val leaves = mutableListOf<Leaf>()
            subItemCategory.childSubItemCategories.let { fileName ->
                val childCategoriesFile =  File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_grammar/child_sub_item_categories",
                    fileName
                )
                // A null parse still adds the branch, with an empty leaf list.
                ChildSubItemCategories.fromJson(childCategoriesFile).let {
                    it?.childSubItemCategories?.forEach { childSubCategory ->
                        val leaf = Leaf(
                            name = childSubCategory.translate["en"] ?: "",
                            pdf = childSubCategory.pdf
                        )
                        leaves.add(leaf)
                    }
                }
            }

            val branch = Branch(
                name = subItemCategory.translate["en"] ?: "",
                leaves = leaves
            )
            branchesModel.add(branch)
        } else {
            // A missing English name or pdf becomes an empty string.
            val leaf = Leaf(
                name = subItemCategory.translate["en"] ?: "",
                pdf = subItemCategory.pdf ?: ""
            )
            leavesOfTree.add(leaf)
        }
    }
    /**
     * Covers firstIndex to lastIndex inclusive; each call posts a new list holding only that
     * range, e.g. initData(1, 5) posts LOADING, then LOADED_FIRST_FIVE_MODEL and the trees for
     * parts 1 to 5.
     */
    fun initData(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Batches ending above index 5 post no LOADING state.
            if (lastIndex <= 5) {
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesGrammarViewModel.postValue(LoadingStateCategoriesGrammarViewModel.LOADING)
                }
            }
            val treesModel: MutableList<Tree> = mutableListOf()

            for (i in firstIndex..lastIndex) {
                loadTreeData(i, treesModel)
            }

            updateLoadingState(lastIndex)

            // An empty range or no readable files leaves the data unchanged; mutableListOf builds
            // an ArrayList, so the cast holds.
            if (treesModel.isNotEmpty()) {
                _dataViewModel.postValue(treesModel as ArrayList<Tree>)
            }
        }
    }

    /**
     * An end index of 15 or lower gives LOADED_FIRST_FIVE_MODEL; e.g. 16 gives LOADED_MORE.
     */
    private fun updateLoadingState(endIndex: Int) {
        val loadingState = if (endIndex <= 15) {
            LoadingStateCategoriesGrammarViewModel.LOADED_FIRST_FIVE_MODEL
        } else {
            LoadingStateCategoriesGrammarViewModel.LOADED_MORE
        }
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                loadingStateCategoriesGrammarViewModel.postValue(loadingState)
            }
        }
    }
}
