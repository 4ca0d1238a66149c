/*
 * Keeps two saved book collections, favorites and recently read, each as a CollectionBookDataItems
 * exposed through read-only LiveData. Construction loads each collection from its JSON file under
 * the system data directory. When a file is missing, it first writes a new one holding the
 * collection name, a table of localized titles and no items. The loaded items are then copied into
 * a list and a set of identification strings per collection. The toggle methods change these,
 * replace the items on the LiveData value with a copy of the list, and queue a rewrite of the JSON
 * file on one background thread. isFavorite answers from the id set alone, so it sees a change as
 * soon as the toggle returns, before the file is written.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.CollectionBookDataItems
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.Item
import java.io.File
import java.io.FileWriter
import java.util.concurrent.Executors

/**
 * Scoped to the ViewModel lifetime: each file is read once, in init, and after that only the
 * in-memory list and set below are consulted, so later changes made to the files by other code are
 * not picked up.
 */
class CollectionBookDataModel : ViewModel() {
    /**
     * Backing holders whose values are set only by the two load methods during init. The toggle
     * methods change the held object in place instead of calling setValue, so a toggle does not
     * notify observers.
     */
    private val _favoriteBookData = MutableLiveData<CollectionBookDataItems>()
    private val _recentlyBookData = MutableLiveData<CollectionBookDataItems>()

    /**
     * Read-only views of the same holders, so outside code can observe but not replace the values.
     * Because toggles change the held object without setValue, an observer sees new items only
     * when it reads the value again or is notified for another reason.
     */
    val favoriteBookData: LiveData<CollectionBookDataItems> get() = _favoriteBookData
    val recentlyBookData: LiveData<CollectionBookDataItems> get() = _recentlyBookData

    // Danh sách để lưu các ID của sách yêu thích
    private var favoriteItems: MutableList<Item> = mutableListOf()
    /**
     * Mirror of the identification values in favoriteItems, used for fast membership tests. Every
     * add or remove below updates both together so they stay in step. The list keeps insertion
     * order and is what gets copied into the LiveData value.
     */
    private var favoriteItemIds: MutableSet<String> = mutableSetOf()

    // Danh sách để lưu các ID của sách gần đây
    private var recentlyItems: MutableList<Item> = mutableListOf()
    /**
     * Same pairing for the recently read collection, except that ids are only ever added here, so
     * this set only grows.
     */
    private var recentlyItemIds: MutableSet<String> = mutableSetOf()

    /**
     * A single worker thread, so queued saves run one after another in the order they were queued,
     * and two writes to the same file never overlap.
     */
    private val saveExecutor = Executors.newSingleThreadExecutor()

    /**
     * Order matters: both loads must finish first, because the loops below read the values they
     * set. Loading and any initial file creation run synchronously on the constructing thread,
     * which must be the main thread because setValue is used.
     */
    init {
        loadFavoriteBookData()
        loadRecentlyBookData()

        // Khởi tạo các danh sách mới nhất từ JSON
        _favoriteBookData.value?.items?.let {
            // Copies each loaded item into the working list and its id into the set. A freshly
            // created file has items null, so the let is skipped and both stay empty. If the JSON
            // holds two items with the same identification, the set keeps one id while the list
            // keeps both entries.
            for (item in it) {
                favoriteItemIds.add(item.identification)
                favoriteItems.add(item)
            }
        }
        // Same rebuild for the recently read collection, with the same null and duplicate
        // behaviour.
        _recentlyBookData.value?.items?.let {
            for (item in it) {
                recentlyItemIds.add(item.identification)
                recentlyItems.add(item)
            }
        }
    }

    /**
     * After this call the favorites file exists on disk, either because it was already there or
     * because it was just created. The later save path needs this, because it only writes to files
     * that exist.
     */
    private fun loadFavoriteBookData() {
        val file = getFile("favorite_data_e_book_items.json")
        // An existing file is always handed to fromJson as it is; nothing here falls back to fresh
        // data if its content cannot be parsed.
        val data = if (file.exists()) {
            CollectionBookDataItems.fromJson(file)
        } else {
            // "favorite" becomes the identification of the new collection. The translations map is
            // used only at this point, so editing it affects only files created after the edit,
            // never files already on disk.
            createInitialData(file, "favorite", getFavoriteTranslations())
        }
        // setValue rather than postValue, so the value is readable immediately by the init code
        // that follows.
        _favoriteBookData.value = data
    }

    private fun loadRecentlyBookData() {
        val file = getFile("recently_data_e_book_items.json")
        // Same exists-or-create choice as for favorites, using the recently read file.
        val data = if (file.exists()) {
            CollectionBookDataItems.fromJson(file)
        } else {
            // Creates the recently read file with identification "recently" and its own title
            // table when none exists yet.
            createInitialData(file, "recently", getRecentlyTranslations())
        }
        _recentlyBookData.value = data
    }

    /**
     * The path is built under Environment.getDataDirectory(), the system data root, with a fixed
     * package path appended. The directory is not created here; writeDataToFile creates it before
     * writing.
     */
    private fun getFile(fileName: String): File {
        // Both collection files live in this one directory. Only fileName differs, so
        // favorite_data_e_book_items.json and recently_data_e_book_items.json end up side by side.
        val directory = File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_saved")
        return File(directory, fileName)
    }

    /**
     * Builds an empty collection with items set to null and writes it at once on the calling
     * thread, so the file exists before any toggle can queue a save.
     */
    private fun createInitialData(file: File, identification: String, translations: Map<String, String?>): CollectionBookDataItems {
        // The cast to Map<String, String> is unchecked at runtime because of type erasure, so the
        // entries mapped to null are carried into the new data unchanged.
        val data = CollectionBookDataItems(
            identification,
            translations as Map<String, String>,
            items = null
        )
        // Written synchronously, not through saveExecutor. This ensures the file is already
        // present whenever saveDataToFile, which skips missing files, runs later.
        writeDataToFile(data, file)
        // Returns the same object that was serialized, so the in-memory value and the new file
        // start out matching.
        return data
    }

    /**
     * Title table keyed by language tag, with a catch-all "Other" key; null means no title is
     * given for that tag. A new map is built on each call, and it is called only when the
     * favorites file has to be created.
     */
    private fun getFavoriteTranslations(): Map<String, String?> {
        return mapOf(
            "en" to "Favorite Lists",
            "en-US" to "Favorite Lists",
            "en-GB" to "Favorite Lists",
            "aa" to null,
            "vi" to "Danh s\u00e1ch S\u00e1ch Y\u00eau th\u00edch",
            "ab" to null,
            "ae" to null,
            "af" to "Gunsteling boeklyste",
            "ak" to null,
            "am" to "\u1270\u12c8\u12f3\u1305 \u1218\u133d\u1210\u134d \u12dd\u122d\u12dd\u122e\u127d",
            "an" to null,
            "ar" to "\u0642\u0648\u0627\u0626\u0645 \u0627\u0644\u0643\u062a\u0628 \u0627\u0644\u0645\u0641\u0636\u0644\u0629",
            "as" to null,
            "ast" to null,
            "av" to null,
            "ay" to null,
            "az" to "Sevimli Kitab Siyah\u0131lar\u0131",
            "ba" to null,
            "be" to "\u0421\u043f\u0456\u0441\u044b \u043b\u044e\u0431\u0456\u043c\u044b\u0445 \u043a\u043d\u0456\u0433",
            "bg" to "\u0421\u043f\u0438\u0441\u044a\u0446\u0438 \u0441 \u043b\u044e\u0431\u0438\u043c\u0438 \u043a\u043d\u0438\u0433\u0438",
            "bh" to null,
            "bi" to null,
            "bm" to null,
            "bn" to "\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u0987\u09af\u09bc\u09c7\u09b0 \u09a4\u09be\u09b2\u09bf\u0995\u09be",
            "bo" to null,
            "br" to null,
            "bs" to "Liste omiljenih knjiga",
            "ca" to "Llistes de llibres preferits",
            "ce" to null,
            "ceb" to "Mga Listahan sa Paboritong Libro",
            "ch" to null,
            "co" to "Lista di libri preferiti",
            "cr" to null,
            "cs" to "Seznam obl\u00edben\u00fdch knih",
            "cu" to null,
            "cv" to null,
            "cy" to "Hoff Restrau Llyfr",
            "da" to "Favoritbogslister",
            "de" to "Lieblingsbuchlisten",
            "dsb" to null,
            "dv" to null,
            "ee" to null,
            "el" to "\u039b\u03af\u03c3\u03c4\u03b5\u03c2 \u03b1\u03b3\u03b1\u03c0\u03b7\u03bc\u03ad\u03bd\u03c9\u03bd \u03b2\u03b9\u03b2\u03bb\u03af\u03c9\u03bd",
            "eo" to "Favoritaj Librolistoj",
            "es" to "Listas de libros favoritos",

            "et" to "Lemmikraamatute loendid",
            "eu" to "Liburu gogokoen zerrendak",
            "fa" to "\u0644\u06cc\u0633\u062a \u06a9\u062a\u0627\u0628 \u0647\u0627\u06cc \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647",
            "ff" to null,
            "fi" to "Suosikkikirjalistat",
            "fj" to null,
            "fo" to null,
            "fr" to "Listes de livres pr\u00e9f\u00e9r\u00e9s",
            "fy" to "Favorite Book Lists",
            "ga" to "Liosta\u00ed Leabhar is Fearr",
            "gd" to "Liostaichean leabhraichean as fhe\u00e0rr leat",
            "gl" to "Listas de libros favoritos",
            "gn" to null,
            "gu" to "\u0aae\u0aa8\u0aaa\u0ab8\u0a82\u0aa6 \u0aaa\u0ac1\u0ab8\u0acd\u0aa4\u0a95\u0acb\u0aa8\u0ac0 \u0aaf\u0abe\u0aa6\u0ac0",
            "gv" to null,
            "ha" to "Littattafan da Aka Fi So",
            "haw" to "Na Papa Puke Punahele",
            "he" to null,
            "hi" to "\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u092a\u0941\u0938\u094d\u0924\u0915 \u0938\u0942\u091a\u093f\u092f\u093e\u0901",
            "hmn" to "Nyiam Phau Ntawv Sau",
            "ho" to null,
            "hr" to "Popisi omiljenih knjiga",
            "hsb" to null,
            "ht" to "Lis Liv pi renmen yo",
            "hu" to "Kedvenc k\u00f6nyvek list\u00e1ja",
            "hy" to "\u054d\u056b\u0580\u057e\u0561\u056e \u0563\u0580\u0584\u0565\u0580\u056b \u0581\u0578\u0582\u0581\u0561\u056f\u0576\u0565\u0580",
            "hz" to null,
            "ia" to null,
            "id" to "Daftar Buku Favorit",
            "ie" to null,
            "ig" to "Ndep\u1ee5ta akw\u1ee5kw\u1ecd \u1ecdkacha mmas\u1ecb",
            "ii" to null,
            "ik" to null,
            "io" to null,
            "is" to "Upp\u00e1halds b\u00f3kalistar",
            "it" to "Elenchi di libri preferiti",
            "iu" to null,
            "ja" to "\u304a\u6c17\u306b\u5165\u308a\u306e\u672c\u306e\u30ea\u30b9\u30c8",
            "jv" to null,
            "jw" to null,
            "ka" to "\u10e1\u10d0\u10e7\u10d5\u10d0\u10e0\u10d4\u10da\u10d8 \u10ec\u10d8\u10d2\u10dc\u10d4\u10d1\u10d8\u10e1 \u10e1\u10d8\u10d0",
            "kg" to null,
            "ki" to null,
            "kj" to null,
            "kk" to "\u0421\u04af\u0439\u0456\u043a\u0442\u0456 \u043a\u0456\u0442\u0430\u043f\u0442\u0430\u0440 \u0442\u0456\u0437\u0456\u043c\u0456",
            "kl" to null,
            "km" to "\u1794\u1789\u17d2\u1787\u17b8\u179f\u17c0\u179c\u1797\u17c5\u178a\u17c2\u179b\u1785\u17bc\u179b\u1785\u17b7\u178f\u17d2\u178f",
            "kn" to "\u0cae\u0cc6\u0c9a\u0ccd\u0c9a\u0cbf\u0ca8 \u0caa\u0cc1\u0cb8\u0ccd\u0ca4\u0c95 \u0caa\u0c9f\u0ccd\u0c9f\u0cbf\u0c97\u0cb3\u0cc1",
            "ko" to "\uc88b\uc544\ud558\ub294 \ucc45 \ubaa9\ub85d",
            "kr" to null,
            "ks" to null,
            "ku" to "L\u00eestey\u00ean Pirt\u00fbk\u00ean Bijarte",
            "kv" to null,
            "kw" to null,
            "ky" to "\u0421\u04af\u0439\u04af\u043a\u0442\u04af\u04af \u043a\u0438\u0442\u0435\u043f\u0442\u0435\u0440 \u0442\u0438\u0437\u043c\u0435\u0441\u0438",
            "la" to "Bibliothecae Librorum",
            "lb" to "L\u00e9ifsten Buch L\u00ebschte",
            "lg" to null,
            "li" to null,
            "lij" to null,
            "ln" to null,
            "lo" to "\u0ea5\u0eb2\u0e8d\u0e8a\u0eb7\u0ec8\u0e9b\u0eb7\u0ec9\u0ea1\u0e97\u0eb5\u0ec8\u0ea1\u0eb1\u0e81",
            "lt" to "M\u0117gstamiausi\u0173 knyg\u0173 s\u0105ra\u0161ai",
            "lu" to null,
            "lv" to "M\u012b\u013c\u0101kie gr\u0101matu saraksti",
            "mai" to null,
            "mg" to "Lisitra boky ankafiziny",
            "mh" to null,
            "mi" to "Rarangi Pukapuka Makau",
            "mk" to "\u0421\u043f\u0438\u0441\u043e\u0446\u0438 \u0441\u043e \u043e\u043c\u0438\u043b\u0435\u043d\u0438 \u043a\u043d\u0438\u0433\u0438",
            "ml" to "\u0d2a\u0d4d\u0d30\u0d3f\u0d2f\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d4d\u0d1f \u0d2a\u0d41\u0d38\u0d4d\u0d24\u0d15\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d2a\u0d1f\u0d4d\u0d1f\u0d3f\u0d15",
            "mn" to "\u0414\u0443\u0440\u0442\u0430\u0439 \u043d\u043e\u043c\u044b\u043d \u0436\u0430\u0433\u0441\u0430\u0430\u043b\u0442",
            "mr" to "\u0906\u0935\u0921\u0924\u094d\u092f\u093e \u092a\u0941\u0938\u094d\u0924\u0915\u093e\u0902\u091a\u094d\u092f\u093e \u092f\u093e\u0926\u094d\u092f\u093e",
            "ms" to "Senarai Buku Kegemaran",
            "mt" to "Listi tal-Ktieb Favoriti",
            "my" to "\u1021\u1000\u103c\u102d\u102f\u1000\u103a\u1006\u102f\u1036\u1038\u1005\u102c\u1021\u102f\u1015\u103a\u1005\u102c\u101b\u1004\u103a\u1038\u1019\u103b\u102c\u1038",
            "na" to null,
            "nb" to null,
            "nd" to null,
            "ne" to "\u092e\u0928\u092a\u0930\u094d\u0928\u0947 \u092a\u0941\u0938\u094d\u0924\u0915 \u0938\u0942\u091a\u0940",
            "ng" to null,
            "nl" to "Lijsten met favoriete boeken",
            "nn" to null,
            "no" to "Favorittboklister",
            "nr" to null,
            "nv" to null,
            "ny" to "Mndandanda wa Mabuku Okondedwa",
            "oc" to null,
            "oj" to null,
            "om" to null,
            "or" to "\u0b2a\u0b4d\u0b30\u0b3f\u0b5f \u0b2a\u0b41\u0b38\u0b4d\u0b24\u0b15 \u0b24\u0b3e\u0b32\u0b3f\u0b15\u0b3e |", // Odia
            "os" to null,
            "pa" to "\u0a2e\u0a28\u0a2a\u0a38\u0a70\u0a26 \u0a15\u0a3f\u0a24\u0a3e\u0a2c\u0a3e\u0a02 \u0a26\u0a40 \u0a38\u0a42\u0a1a\u0a40", // Punjabi
            "pi" to null,
            "pl" to "Listy ulubionych ksi\u0105\u017cek",
            "ps" to "\u062f \u062e\u0648\u069a\u06d0 \u06a9\u062a\u0627\u0628\u0648\u0646\u0648 \u0644\u06cc\u0633\u062a", // Pashto
            "pt" to "Listas de livros favoritos",
            "qu" to null,
            "rm" to null,
            "rn" to null,
            "ro" to "Liste de c\u0103r\u021bi favorite",
            "ru" to "\u0421\u043f\u0438\u0441\u043a\u0438 \u043b\u044e\u0431\u0438\u043c\u044b\u0445 \u043a\u043d\u0438\u0433",
            "rw" to "Urutonde rwibitabo ukunda", // Kinyarwanda
            "sa" to null,
            "sc" to null,
            "sd" to "\u067e\u0633\u0646\u062f\u064a\u062f\u0647 \u06aa\u062a\u0627\u0628\u0646 \u062c\u064a \u0641\u0647\u0631\u0633\u062a", // Sindhi
            "se" to null,
            "sg" to null,
            "si" to "\u0db4\u0dca\u0dbb\u0dd2\u0dba\u0dad\u0db8 \u0db4\u0ddc\u0dad\u0dca \u0dbd\u0dd0\u0dba\u0dd2\u0dc3\u0dca\u0dad\u0dd4",
            "sk" to "Zoznamy ob\u013e\u00faben\u00fdch kn\u00edh",
            "sl" to "Seznami priljubljenih knjig",
            "sm" to "Lisi Tusi e Fiafia i ai", // Samoan
            "sn" to "Favorite Book Lists",
            "so" to "Liisaska Buugaagta ee Jecel", // Somali
            "son" to null,
            "sq" to "Listat e librave t\u00eb preferuar",
            "sr" to "\u041b\u0438\u0441\u0442\u0435 \u043e\u043c\u0438\u0459\u0435\u043d\u0438\u0445 \u043a\u045a\u0438\u0433\u0430",
            "ss" to null,
            "st" to "Manane a Libuka a Ratoang", // Sesotho
            "su" to "Daptar Buku Paporit", // Sundanese
            "sv" to "Favoritboklistor",
            "sw" to "Orodha za Vitabu Unazozipenda", // Swahili
            "ta" to "\u0baa\u0bbf\u0b9f\u0bbf\u0ba4\u0bcd\u0ba4 \u0baa\u0bc1\u0ba4\u0bcd\u0ba4\u0b95 \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bcd\u0b95\u0bb3\u0bcd",
            "te" to "\u0c07\u0c37\u0c4d\u0c1f\u0c2e\u0c48\u0c28 \u0c2a\u0c41\u0c38\u0c4d\u0c24\u0c15\u0c3e\u0c32 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e\u0c32\u0c41",
            "tg" to "\u0420\u04ef\u0439\u0445\u0430\u0442\u0438 \u043a\u0438\u0442\u043e\u0431\u04b3\u043e\u0438 \u0434\u04ef\u0441\u0442\u0434\u043e\u0448\u0442\u0430",
            "th" to "\u0e23\u0e32\u0e22\u0e0a\u0e37\u0e48\u0e2d\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e40\u0e25\u0e48\u0e21\u0e42\u0e1b\u0e23\u0e14",
            "ti" to null,
            "tk" to "Hala\u00fdan kitap sanawlary",
            "tl" to "Mga Listahan ng Paboritong Aklat", // Filipino
            "tn" to null,
            "to" to null,
            "tr" to "Favori Kitap Listeleri",
            "ts" to null,
            "tt" to "\u042f\u0440\u0430\u0442\u043a\u0430\u043d \u043a\u0438\u0442\u0430\u043f \u0438\u0441\u0435\u043c\u043b\u0435\u0433\u0435",
            "tw" to null,
            "ty" to null,
            "ug" to "\u0626\u06d5\u06ad \u064a\u0627\u062e\u0634\u0649 \u0643\u06c6\u0631\u0649\u062f\u0649\u063a\u0627\u0646 \u0643\u0649\u062a\u0627\u0628 \u062a\u0649\u0632\u0649\u0645\u0644\u0649\u0643\u0649",
            "uk" to "\u0421\u043f\u0438\u0441\u043a\u0438 \u0443\u043b\u044e\u0431\u043b\u0435\u043d\u0438\u0445 \u043a\u043d\u0438\u0433",
            "ur" to "\u067e\u0633\u0646\u062f\u06cc\u062f\u06c1 \u06a9\u062a\u0627\u0628\u0648\u06ba \u06a9\u06cc \u0641\u06c1\u0631\u0633\u062a", // Urdu
            "uz" to "Sevimli kitoblar ro'yxati", // Uzbek
            "ve" to null,
            "vo" to null,
            "wa" to null,
            "wo" to null,
            "xh" to "Uluhlu lweeNcwadi eziziThandayo", // Xhosa
            "yi" to "\u05d1\u05d0\u05b7\u05dc\u05d9\u05d1\u05e1\u05d8\u05e2 \u05e1\u05e4\u05e8 \u05e8\u05e9\u05d9\u05de\u05d5\u05ea", // Yiddish
            "yo" to "Ayanf\u1eb9 Iwe Akoj\u1ecd", // Yoruba
            "za" to null,
            "zh-CN" to "\u6700\u559c\u6b22\u7684\u4e66\u5355",
            "zh-TW" to "\u6700\u559c\u6b61\u7684\u66f8\u55ae",
            "zu" to "Uhlu Lwezincwadi Eziyintandokazi", // Zulu
            "Other" to null
        )
    }

    /**
     * Same keys and the same null convention as the favorites table, holding the title for the
     * recently read collection. It is likewise consulted only when its file is created.
     */
    private fun getRecentlyTranslations(): Map<String, String?> {
        return mapOf(
            "en" to "Most Recently Read Books",
            "en-US" to "Most Recently Read Books",
            "en-GB" to "Most Recently Read Books",
            "aa" to null,
            "vi" to "S\u00e1ch \u0111\u00e3 \u0111\u1ecdc g\u1ea7n \u0111\u00e2y nh\u1ea5t",
            "ab" to null,
            "ae" to null,
            "af" to "Mees onlangs gelees boeke",
            "ak" to null,
            "am" to "\u1260\u1323\u121d \u1260\u1245\u122d\u1265 \u130a\u12dc \u12e8\u1270\u1290\u1260\u1261 \u1218\u133d\u1210\u134d\u1275\u1362",
            "an" to null,
            "ar" to "\u0623\u062d\u062f\u062b \u0627\u0644\u0643\u062a\u0628 \u0627\u0644\u0645\u0642\u0631\u0648\u0621\u0629",
            "as" to null,
            "ast" to null,
            "av" to null,
            "ay" to null,
            "az" to "\u018fn Son Oxunan Kitablar",
            "ba" to null,
            "be" to "\u0410\u043f\u043e\u0448\u043d\u0456\u044f \u043f\u0440\u0430\u0447\u044b\u0442\u0430\u043d\u044b\u044f \u043a\u043d\u0456\u0433\u0456",
            "bg" to "\u041d\u0430\u0439-\u0441\u043a\u043e\u0440\u043e \u043f\u0440\u043e\u0447\u0435\u0442\u0435\u043d\u0438 \u043a\u043d\u0438\u0433\u0438",
            "bh" to null,
            "bi" to null,
            "bm" to null,
            "bn" to "\u09b8\u09be\u09ae\u09cd\u09aa\u09cd\u09b0\u09a4\u09bf\u0995\u0995\u09be\u09b2\u09c7 \u09aa\u09a1\u09bc\u09be \u09ac\u0987",
            "bo" to null,
            "br" to null,
            "bs" to "Najskorije pro\u010ditane knjige",
            "ca" to "Llibres llegits m\u00e9s recentment",
            "ce" to null,
            "ceb" to "Labing Bag-o Gibasa nga Libro",
            "ch" to null,
            "co" to "Libri pi\u00f9 recenti",
            "cr" to null,
            "cs" to "Naposledy p\u0159e\u010dten\u00e9 knihy",
            "cu" to null,
            "cv" to null,
            "cy" to "Darllen Llyfrau yn fwyaf diweddar",
            "da" to "Senest l\u00e6ste b\u00f8ger",
            "de" to "Zuletzt gelesene B\u00fccher",
            "dsb" to null,
            "dv" to null,
            "ee" to null,
            "el" to "\u03a4\u03b1 \u03c0\u03b9\u03bf \u03c0\u03c1\u03cc\u03c3\u03c6\u03b1\u03c4\u03b1 \u03b4\u03b9\u03b1\u03b2\u03b1\u03c3\u03bc\u03ad\u03bd\u03b1 \u03b2\u03b9\u03b2\u03bb\u03af\u03b1",
            "eo" to "Plej Lastatempe Legita Libroj",
            "es" to "Libros le\u00eddos m\u00e1s recientemente",
            "et" to "Viimati loetud raamatud",
            "eu" to "Azken irakurritako liburuak",
            "fa" to "\u06a9\u062a\u0627\u0628 \u0647\u0627\u06cc \u0627\u062e\u06cc\u0631\u0627 \u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647",
            "ff" to null,
            "fi" to "Viimeksi luetut kirjat",
            "fj" to null,
            "fo" to null,
            "fr" to "Livres lus le plus r\u00e9cemment",
            "fy" to "Meast resint l\u00eazen boeken",
            "ga" to "Leabhair is d\u00e9ana\u00ed a L\u00e9igh",
            "gd" to "Leugh Leabhraichean o chionn ghoirid",
            "gl" to "Libros lidos m\u00e1is recentemente",
            "gn" to null,
            "gu" to "\u0aa4\u0abe\u0a9c\u0ac7\u0aa4\u0ab0\u0aae\u0abe\u0a82 \u0ab5\u0abe\u0a82\u0a9a\u0ac7\u0ab2\u0abe \u0aaa\u0ac1\u0ab8\u0acd\u0aa4\u0a95\u0acb",
            "gv" to null,
            "ha" to "Littattafan da aka fi karanta Kwanan nan",
            "haw" to "Na Puke Heluhelu Hou Loa",
            "he" to null,
            "hi" to "\u0939\u093e\u0932 \u0939\u0940 \u092e\u0947\u0902 \u092a\u0922\u093c\u0940 \u0917\u0908 \u092a\u0941\u0938\u094d\u0924\u0915\u0947\u0902",
            "hmn" to "Nthuav Phau Ntawv Ntshiab",
            "ho" to null,
            "hr" to "Najskorije pro\u010ditane knjige",
            "hsb" to null,
            "ht" to "Pi D\u00e8nye Li Liv",
            "hu" to "Legut\u00f3bb olvasott k\u00f6nyvek",
            "hy" to "\u0531\u0574\u0565\u0576\u0561\u057e\u0565\u0580\u057b\u056b\u0576 \u0568\u0576\u0569\u0565\u0580\u0581\u057e\u0561\u056e \u0563\u0580\u0584\u0565\u0580\u0568",
            "hz" to null,
            "ia" to null,
            "id" to "Buku yang Paling Baru Dibaca",
            "ie" to null,
            "ig" to "Akw\u1ee5kw\u1ecd kacha ag\u1ee5 na nso nso a",
            "ii" to null,
            "ik" to null,
            "io" to null,
            "is" to "N\u00fdlega lesnar b\u00e6kur",
            "it" to "Libri letti pi\u00f9 di recente",
            "iu" to null,
            "ja" to "\u6700\u8fd1\u8aad\u3093\u3060\u672c",
            "jv" to null,
            "jw" to null,
            "ka" to "\u10e3\u10d0\u10ee\u10da\u10d4\u10e1\u10d8 \u10ec\u10d0\u10d9\u10d8\u10d7\u10ee\u10e3\u10da\u10d8 \u10ec\u10d8\u10d2\u10dc\u10d4\u10d1\u10d8",
            "kg" to null,
            "ki" to null,
            "kj" to null,
            "kk" to "\u0415\u04a3 \u0441\u043e\u04a3\u0493\u044b \u043e\u049b\u044b\u043b\u0493\u0430\u043d \u043a\u0456\u0442\u0430\u043f\u0442\u0430\u0440",
            "kl" to null,
            "km" to "\u179f\u17c0\u179c\u1797\u17c5\u178a\u17c2\u179b\u17a2\u17b6\u1793\u1790\u17d2\u1798\u17b8\u17d7\u1794\u17c6\u1795\u17bb\u178f\u17d4",
            "kn" to "\u0ca4\u0cc0\u0cb0\u0cbe \u0c87\u0ca4\u0ccd\u0ca4\u0cc0\u0c9a\u0cc6\u0c97\u0cc6 \u0c93\u0ca6\u0cbf\u0ca6 \u0caa\u0cc1\u0cb8\u0ccd\u0ca4\u0c95\u0c97\u0cb3\u0cc1",
            "ko" to "\uac00\uc7a5 \ucd5c\uadfc\uc5d0 \uc77d\uc740 \ucc45",
            "kr" to null,
            "ks" to null,
            "ku" to "Pirt\u00fbk\u00ean Her\u00ee Daw\u00ee Xwendine",
            "kv" to null,
            "kw" to null,
            "ky" to "\u042d\u04a3 \u0430\u043a\u044b\u0440\u043a\u044b \u043e\u043a\u0443\u043b\u0433\u0430\u043d \u043a\u0438\u0442\u0435\u043f\u0442\u0435\u0440",
            "la" to "Most Recently Read Books",
            "lb" to "Viru kuerzem gelies Bicher",
            "lg" to null,
            "li" to null,
            "lij" to null,
            "ln" to null,
            "lo" to "\u0e9b\u0eb6\u0ec9\u0ea1\u0ead\u0ec8\u0eb2\u0e99\u0eab\u0ebc\u0ec9\u0eb2\u0eaa\u0eb8\u0e94",
            "lt" to "Pastaruoju metu skaitytos knygos",
            "lu" to null,
            "lv" to "P\u0113d\u0113j\u0101s las\u012bt\u0101s gr\u0101matas",
            "mai" to null,
            "mg" to "Boky novakiana vao haingana indrindra",
            "mh" to null,
            "mi" to "Ko nga Pukapuka o naianei kua panuitia",
            "mk" to "\u041d\u0430\u0458\u043d\u043e\u0432\u043e \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u0438 \u043a\u043d\u0438\u0433\u0438",
            "ml" to "\u0d05\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d3f\u0d1f\u0d46 \u0d35\u0d3e\u0d2f\u0d3f\u0d1a\u0d4d\u0d1a \u0d2a\u0d41\u0d38\u0d4d\u0d24\u0d15\u0d19\u0d4d\u0d19\u0d7e",
            "mn" to "\u0425\u0430\u043c\u0433\u0438\u0439\u043d \u0441\u04af\u04af\u043b\u0434 \u0443\u043d\u0448\u0441\u0430\u043d \u043d\u043e\u043c\u0443\u0443\u0434",
            "mr" to "\u0905\u0917\u0926\u0940 \u0905\u0932\u0940\u0915\u0921\u0947 \u0935\u093e\u091a\u0932\u0947\u0932\u0940 \u092a\u0941\u0938\u094d\u0924\u0915\u0947",
            "ms" to "Buku Bacaan Terkini",
            "mt" to "L-Aktar Kotba Aqra Ri\u010bentement",
            "my" to "\u101c\u1010\u103a\u1010\u101c\u1031\u102c\u1016\u1010\u103a\u1016\u1030\u1038\u101e\u1031\u102c \u1005\u102c\u1021\u102f\u1015\u103a\u1019\u103b\u102c\u1038",
            "na" to null,
            "nb" to null,
            "nd" to null,
            "ne" to "\u092d\u0930\u094d\u0916\u0930\u0948 \u092a\u0922\u0947\u0915\u093e \u092a\u0941\u0938\u094d\u0924\u0915\u0939\u0930\u0942",
            "ng" to null,
            "nl" to "Meest recent gelezen boeken",
            "nn" to null,
            "no" to "Sist leste b\u00f8ker",
            "nr" to null,
            "nv" to null,
            "ny" to "Mabuku Omwe Awerengedwa Posachedwapa",
            "oc" to null,
            "oj" to null,
            "om" to null,
            "or" to "\u0b05\u0b27\u0b3f\u0b15\u0b3e\u0b02\u0b36 \u0b38\u0b3e\u0b2e\u0b4d\u0b2a\u0b4d\u0b30\u0b24\u0b3f\u0b15 \u0b2c\u0b39\u0b3f \u0b2a\u0b5d\u0b28\u0b4d\u0b24\u0b41 |", // Odia
            "os" to null,
            "pa" to "\u0a38\u0a2d \u0a24\u0a4b\u0a02 \u0a39\u0a3e\u0a32 \u0a39\u0a40 \u0a35\u0a3f\u0a71\u0a1a \u0a2a\u0a5c\u0a4d\u0a39\u0a40\u0a06\u0a02 \u0a17\u0a08\u0a06\u0a02 \u0a15\u0a3f\u0a24\u0a3e\u0a2c\u0a3e\u0a02",
            "pi" to null,
            "pl" to "Ostatnio czytane ksi\u0105\u017cki",
            "ps" to "\u067e\u0647 \u062f\u06d0 \u0648\u0631\u0648\u0633\u062a\u06cc\u0648 \u06a9\u06d0 \u0644\u0648\u0633\u062a\u0644 \u0634\u0648\u064a \u06a9\u062a\u0627\u0628\u0648\u0646\u0647", // Pashto
            "pt" to "Livros lidos mais recentemente",
            "qu" to null,
            "rm" to null,
            "rn" to null,
            "ro" to "Cele mai recente c\u0103r\u021bi citite",
            "ru" to "\u0421\u0430\u043c\u044b\u0435 \u043d\u0435\u0434\u0430\u0432\u043d\u043e \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043d\u044b\u0435 \u043a\u043d\u0438\u0433\u0438",
            "rw" to "Vuba aha Soma Ibitabo", // Kinyarwanda
            "sa" to null,
            "sc" to null,
            "sd" to "\u062a\u0627\u0632\u0648 \u067e\u0699\u0647\u064a\u0644 \u06aa\u062a\u0627\u0628", // Sindhi
            "se" to null,
            "sg" to null,
            "si" to "\u0db8\u0dd1\u0dad\u0d9a\u0daf\u0dd3 \u0d9a\u0dd2\u0dba\u0dc0\u0dd6 \u0db4\u0ddc\u0dad\u0dca",
            "sk" to "Najnov\u0161ie pre\u010d\u00edtan\u00e9 knihy",
            "sl" to "Najnovej\u0161e prebrane knjige",
            "sm" to "Tusi Faitau Talu ai nei", // Samoan
            "sn" to "Mabhuku Achangobva Kuverengwa",
            "so" to "Buugaag dhawaan la akhriyay", // Somali
            "son" to null,
            "sq" to "Librat m\u00eb t\u00eb lexuar s\u00eb fundmi",
            "sr" to "\u041d\u0430\u0458\u0441\u043a\u043e\u0440\u0438\u0458\u0435 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u0435 \u043a\u045a\u0438\u0433\u0435",
            "ss" to null,
            "st" to "Libuka Tse Baloang Haufinyane", // Sesotho
            "su" to "Buku Panganyarna Bacaan", // Sundanese
            "sv" to "Senast l\u00e4sta b\u00f6cker",
            "sw" to "Vitabu Vilivyosomwa Hivi Karibuni", // Swahili
            "ta" to "\u0bae\u0bbf\u0b95 \u0b9a\u0bae\u0bc0\u0baa\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0baa\u0b9f\u0bbf\u0ba4\u0bcd\u0ba4 \u0baa\u0bc1\u0ba4\u0bcd\u0ba4\u0b95\u0b99\u0bcd\u0b95\u0bb3\u0bcd",
            "te" to "\u0c07\u0c1f\u0c40\u0c35\u0c32 \u0c1a\u0c26\u0c3f\u0c35\u0c3f\u0c28 \u0c2a\u0c41\u0c38\u0c4d\u0c24\u0c15\u0c3e\u0c32\u0c41",
            "tg" to "\u041a\u0438\u0442\u043e\u0431\u04b3\u043e\u0438 \u0430\u0437 \u04b3\u0430\u043c\u0430 \u043e\u0445\u0438\u0440 \u0445\u043e\u043d\u0434\u0430\u0448\u0443\u0434\u0430",
            "th" to "\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e17\u0e35\u0e48\u0e2d\u0e48\u0e32\u0e19\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14",
            "ti" to null,
            "tk" to "I\u0148 so\u0148ky kitaplary oka\u0148",
            "tl" to "Pinakabagong Nabasang Aklat", // Filipino
            "tn" to null,
            "to" to null,
            "tr" to "En Son Okunan Kitaplar",
            "ts" to null,
            "tt" to "\u041a\u04af\u043f\u0442\u04d9\u043d \u0442\u04af\u0433\u0435\u043b \u043a\u0438\u0442\u0430\u043f \u0443\u043a\u044b\u0433\u044b\u0437",
            "tw" to null,
            "ty" to null,
            "ug" to "\u0626\u06d5\u06ad \u064a\u06d0\u0642\u0649\u0646\u0642\u0649 \u0643\u0649\u062a\u0627\u0628\u0644\u0627\u0631\u0646\u0649 \u0626\u0648\u0642\u06c7\u0634",
            "uk" to "\u041e\u0441\u0442\u0430\u043d\u043d\u0456 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u0456 \u043a\u043d\u0438\u0433\u0438",
            "ur" to "\u062d\u0627\u0644 \u06c1\u06cc \u0645\u06cc\u06ba \u067e\u0691\u06be\u06cc \u06af\u0626\u06cc \u06a9\u062a\u0627\u0628\u06cc\u06ba\u06d4", // Urdu
            "uz" to "Eng so'nggi o'qilgan kitoblar", // Uzbek
            "ve" to null,
            "vo" to null,
            "wa" to null,
            "wo" to null,
            "xh" to "Iincwadi ezifundwa kakhulu kutsha nje", // Xhosa
            "yi" to "\u05de\u05e2\u05e8\u05e1\u05d8 \u05dc\u05e2\u05e6\u05d8\u05e0\u05e1 \u05dc\u05d9\u05d9\u05e2\u05e0\u05e2\u05df \u05d1\u05d9\u05db\u05e2\u05e8", // Yiddish
            "yo" to "Jul\u1ecd Laipe Ka Books", // Yoruba
            "za" to null,
            "zh-CN" to "\u6700\u8fd1\u9605\u8bfb\u7684\u4e66\u7c4d",
            "zh-TW" to "\u6700\u8fd1\u95b1\u8b80\u7684\u66f8\u7c4d",
            "zu" to "Izincwadi Ezisanda Kufundwa Kakhulu", // Zulu
            "Other" to null
        )
    }


    /**
     * Saves run one at a time on a single background thread, in the order they were requested, so
     * the last toggle's save is written last. The lambda reads the LiveData value when the task
     * runs, not when the toggle was made.
     */
    private fun saveDataAsync(saveFunction: () -> Unit) {
        // Queues the function and returns at once, so the caller's thread never waits on file I/O.
        // Once onCleared has shut the executor down, execute rejects new tasks with
        // RejectedExecutionException, so the toggle methods must not be called on a cleared model.
        saveExecutor.execute { saveFunction() }
    }

    /**
     * Runs when the owning scope no longer needs this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        // shutdown lets saves that are already queued finish but refuses new ones. It does not
        // wait for them, so a save may still be writing after this returns.
        saveExecutor.shutdown()
    }

    /**
     * Overwrites the named file with the JSON of data. Unlike writeDataToFile, it creates neither
     * the directory nor a missing file, so if the file is gone the save is skipped without any
     * error.
     */
    private fun saveDataToFile(data: CollectionBookDataItems?, fileName: String) {
        val file = getFile(fileName)
        if (file.exists()) {
            // FileWriter without the append flag truncates the file first, so the JSON replaces
            // the old content instead of being added after it. use closes the writer even if
            // toJson or write throws.
            FileWriter(file).use { writer ->
                data?.let {
                    writer.write(it.toJson()) // Chuyển đổi data thành chuỗi JSON
                }
            }
        }
    }

    /**
     * Runs on the save thread and reads the LiveData value when the task runs. It therefore writes
     * the items set most recently, which can include toggles made after this save was queued.
     */
    private fun saveFavoriteBookData() {
        val data = _favoriteBookData.value
        saveDataToFile(data, "favorite_data_e_book_items.json")
    }

    /**
     * Recently read counterpart of saveFavoriteBookData, with the same read-at-run-time behaviour.
     */
    private fun saveRecentlyBookData() {
        val data = _recentlyBookData.value
        saveDataToFile(data, "recently_data_e_book_items.json")
    }

    // Kiểm tra xem một sách có phải là sách yêu thích không
    fun isFavorite(item: Item): Boolean {
        // Answers from the in-memory id set, so the result reflects the latest toggle even if its
        // save has not run yet. Matching is by identification only.
        return favoriteItemIds.contains(item.identification)
    }

    // Cập nhật trạng thái yêu thích cho sách
    fun toggleFavoriteBook(item: Item) {
        // Flip by identification: a book already in the set is removed from both set and list,
        // otherwise it is added to both. Example: with set {"a"}, toggling an item with id "a"
        // leaves the set empty, and toggling it again puts "a" back. Afterwards a copy of the list
        // becomes the items of the current value, so the stored object never shares the working
        // list.
        if (favoriteItemIds.contains(item.identification)) {
            favoriteItemIds.remove(item.identification)
            // The list removal goes through List.remove, which matches by Item equality rather
            // than by identification and drops only the first equal entry.
            favoriteItems.remove(item)
        } else {
            favoriteItemIds.add(item.identification)
            // New favorites are appended, so list order is the order in which books were marked.
            favoriteItems.add(item)
        }

        // Cập nhật dữ liệu trong `CollectionBookDataItems`
        _favoriteBookData.value?.items = favoriteItems.toMutableList()
        // Lưu dữ liệu bất đồng bộ
        saveDataAsync { saveFavoriteBookData() }
    }

    // Cập nhật trạng thái đọc gần đây cho sách
    fun toggleRecentlyBook(item: Item) {
        // Despite the name, this only adds: a book whose id is already present stays where it is.
        // The list therefore records first-read order without duplicates. The items are then
        // replaced with a fresh copy, and a save is queued even when nothing changed.
        if (!recentlyItemIds.contains(item.identification)) {
            recentlyItemIds.add(item.identification)
            // Appended at the end, so the book read for the first time most recently is last in
            // the list.
            recentlyItems.add(item)
        }

        // Cập nhật dữ liệu trong `CollectionBookDataItems`
        _recentlyBookData.value?.items = recentlyItems.toMutableList()
        // Lưu dữ liệu bất đồng bộ
        saveDataAsync { saveRecentlyBookData() }
    }


    // Ghi dữ liệu vào tệp
    private fun writeDataToFile(data: CollectionBookDataItems, file: File) {
        // Creates the data_saved directory and any missing parents. The result is ignored, so a
        // failure shows up as the FileWriter constructor throwing an IOException, which during
        // init fails construction of this ViewModel.
        file.parentFile?.mkdirs()
        // Creates or overwrites the file with the JSON text; use closes the writer afterwards,
        // also when writing fails.
        FileWriter(file).use { writer ->
            writer.write(data.toJson())
        }
    }
}
