/*
 * Builds grammar category trees from JSON files under the app's data directory and publishes them
 * through LiveData. initData reads the item category parts for an index range on the IO
 * dispatcher. For each part it follows the sub item file and, where present, the child sub item
 * files, and turns them into Tree, Branch and Leaf objects. It posts a loading state to
 * loadingStateCategoriesGrammarViewModel before and after the read, then posts the finished list
 * to dataViewModel. Files already read are remembered across calls, so repeated or overlapping
 * ranges add no duplicate trees.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Branch
import com.dortarix.english15000wordwithpicture.grammar.reference.models.ChildSubItemCategories
import com.dortarix.english15000wordwithpicture.grammar.reference.models.ItemCategories
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.grammar.reference.models.SubItemCategories
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Tree
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrammarViewModel : ViewModel() {
    /**
     * LOADING is posted only for ranges ending at index 5 or less; one of the LOADED_* values,
     * or ERROR when a file in the range could not be read, follows once the whole range has been
     * processed.
     */
    val loadingStateCategoriesGrammarViewModel = MutableLiveData<LoadingStateCategoriesGrammarViewModel>()
    private val _dataViewModel = MutableLiveData<ArrayList<Tree>>()
    /**
     * Each post holds only the trees built by that call, not those from earlier calls.
     */
    val dataViewModel: MutableLiveData<ArrayList<Tree>> get() = _dataViewModel

    /**
     * Holds the item category files already turned into trees; File equality compares paths, so a
     * later call with an overlapping range skips those indices.
     */
    private val arrFileItemCategoryLoaded = ArrayList<File>()

    fun initData(firstIndex: Int, lastIndex: Int) {
        // Chạy trên luồng nền (IO) cho công việc nặng
        viewModelScope.launch(Dispatchers.IO) {
            // Cập nhật trạng thái trên luồng chính
            if (lastIndex <= 5) {
                // Example: initData(0, 4) posts LOADING first, while initData(6, 10) posts no
                // LOADING state.
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesGrammarViewModel.postValue(LoadingStateCategoriesGrammarViewModel.LOADING)
                }
            }

            val item = ArrayList<Tree>()
            var hasError = false

            // Both ends are inclusive; if firstIndex exceeds lastIndex the loop does nothing and
            // only the final state is posted.
            for (idxItemCategory in firstIndex..lastIndex) {
                val arrBranch: ArrayList<Branch> = arrayListOf()
                val arrLeaf: ArrayList<Leaf> = arrayListOf()

                val pathItemCategories =
                    Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_grammar/item_categories"
                val itemCategoriesPart = "item_categories_part_${idxItemCategory}.json"
                val fileItemCategory = File(pathItemCategories, itemCategoriesPart)

                // Kiểm tra file tồn tại trước khi đọc
                if (fileItemCategory.exists() && !arrFileItemCategoryLoaded.contains(fileItemCategory)) {
                    // The file is marked before it is parsed and unmarked again if parsing
                    // throws, so a later call can retry it.
                    arrFileItemCategoryLoaded.add(fileItemCategory)
                    try {
                    val fileJsonToJsonViewModelItemCategory = ItemCategories.fromFile(fileItemCategory)

                    val pathSubItemCategories =
                        Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_grammar/sub_item_categories"
                    val fileNameSubItemCategory =
                        fileJsonToJsonViewModelItemCategory.itemCategories[0].subItemCategories
                    val fileSubItemCategory = File(pathSubItemCategories, fileNameSubItemCategory)

                    val fileJsonToJsonViewModelSubItemCategories = SubItemCategories.fromFile(fileSubItemCategory)

                    for (subItemCategory in fileJsonToJsonViewModelSubItemCategories.subItemCategories) {
                        // A sub item that names a child file becomes a Branch of leaves, and one
                        // without a child file becomes a direct Leaf of the tree.
                        if (subItemCategory.childSubItemCategories != null) {
                            val childSubItemCategories: ArrayList<Leaf> = arrayListOf()
                            val pathChildSubItemCategories =
                                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_grammar/child_sub_item_categories"
                            val fileNameChildSubItemCategories = subItemCategory.childSubItemCategories
                            val fileChildSubItemCategories = File(pathChildSubItemCategories, fileNameChildSubItemCategories)

                            val jsonViewModelChildSubItemCategories = ChildSubItemCategories.fromFile(fileChildSubItemCategories)

                            for (itemChildSubItemCategory in jsonViewModelChildSubItemCategories.childSubItemCategories) {
                                // A missing English translation gives an empty name instead of
                                // failing.
                                val nameLeaf = itemChildSubItemCategory.translate["en"] ?: ""
                                val pdfChildSubItemCategory = itemChildSubItemCategory.pdf

                                childSubItemCategories.add(Leaf(nameLeaf, pdfChildSubItemCategory))
                            }

                            arrBranch.add(
                                Branch(
                                    name = subItemCategory.translate["en"] ?: "",
                                    leafs = childSubItemCategories,
                                    isExpanded = false
                                )
                            )
                        } else {
                            val nameLeaf = subItemCategory.translate["en"] ?: ""
                            val pdfChildSubItemCategory = subItemCategory.pdf!!

                            arrLeaf.add(Leaf(nameLeaf, pdfChildSubItemCategory))
                        }
                    }

                    // When any sub item had children, the tree carries only its branches and
                    // arrLeaf is dropped; otherwise it carries only the leaves, which may be an
                    // empty list.
                    if (arrBranch.isNotEmpty()) {
                        item.add(
                            Tree(
                                name = fileJsonToJsonViewModelItemCategory.itemCategories[0].translate["en"] ?: "",
                                branches = arrBranch,
                                leafs = null,
                                isExpanded = false
                            )
                        )
                    } else {
                        item.add(
                            Tree(
                                name = fileJsonToJsonViewModelItemCategory.itemCategories[0].translate["en"] ?: "",
                                branches = null,
                                leafs = arrLeaf,
                                isExpanded = false
                            )
                        )
                    }
                    } catch (e: Exception) {
                        arrFileItemCategoryLoaded.remove(fileItemCategory)
                        hasError = true
                    }
                }
            }

            // Cập nhật trạng thái trên luồng chính
            if (hasError) {
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesGrammarViewModel.postValue(LoadingStateCategoriesGrammarViewModel.ERROR)
                }
            } else if (lastIndex <= 15) {
                // Example: a range ending at 15 posts LOADED_FIRST_FIVE_MODEL and one ending at 16
                // or more posts LOADED_MORE, even if no file was read.
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesGrammarViewModel.postValue(LoadingStateCategoriesGrammarViewModel.LOADED_FIRST_FIVE_MODEL)
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesGrammarViewModel.postValue(LoadingStateCategoriesGrammarViewModel.LOADED_MORE)
                }
            }

            // Nothing is posted when every file in the range was missing or already loaded, so
            // dataViewModel keeps its previous list.
            if(item.isNotEmpty()) {
                _dataViewModel.postValue(item)
            }
        }
    }
}
