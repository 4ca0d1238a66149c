/*
 * Keeps two persisted book collections, favorites and recently read, in a ViewModel, and exposes
 * each one as LiveData. Each collection is stored as a JSON file in a fixed folder under the
 * device data directory. On construction, a loader reads each file, or creates it with a default
 * multilingual title and no items. The loaded items are then copied into a pair of parallel
 * in-memory lists: one holds the items and the other holds their identification strings. The
 * public setters edit those lists, place a copy of the list into the current LiveData value, and
 * rewrite the JSON file on a single background thread, one save after another.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.CollectionBookDataItems
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.Item
import java.io.File
import java.io.FileWriter
import java.util.concurrent.Executors

/**
 * Each instance reads both JSON files during construction, so every new ViewModel starts from what
 * was last written to disk. It does not start from another instance's in-memory state.
 */
class CollectionBookDataModel : ViewModel() {
    /**
     * This is declared nullable but is always initialised, which is why the loaders can use !! on
     * it. Its value stays null until getFavoriteBookDataItemsViewMode assigns it.
     */
    private val _favoriteBookData: MutableLiveData<CollectionBookDataItems>? = MutableLiveData()
    /**
     * This is the recently-read counterpart of _favoriteBookData. It has the same nullability and
     * is filled by getRecentlyBookDataItemsViewMode.
     */
    private val _recentlyBookData: MutableLiveData<CollectionBookDataItems>? = MutableLiveData()

    /**
     * A copy of this list becomes the items of the favorite LiveData value on each toggle, so a
     * save in progress never reads a list that is being edited.
     */
    private val itemsFavorite = arrayListOf<Item>()
    /**
     * These are the identification strings of itemsFavorite, used for membership tests. Every add
     * and remove touches both lists together, so the two lists stay the same length and in the
     * same order.
     */
    private val itemsFavoriteIdentification = arrayListOf<String>()
    /**
     * This list is the recently-read items in the order they were first opened. It is never shrunk
     * by this class.
     */
    private val itemsRecently = arrayListOf<Item>()
    /**
     * These are the identification strings matching itemsRecently, used to skip a book that is
     * already listed.
     */
    private val itemsRecentlyIdentification = arrayListOf<String>()

    private val saveExecutor = Executors.newSingleThreadExecutor()

    override fun onCleared() {
        super.onCleared()
        saveExecutor.shutdown()
    }

    /**
     * Loading must run before copying, because the copy reads the LiveData value that the loader
     * assigns. When the file is newly created, items is null, so both lists start empty.
     */
    init {
        // This call assigns _favoriteBookData.value synchronously, either from the file or from a
        // freshly built default.
        getFavoriteBookDataItemsViewMode()
        // If loading failed inside the loader's catch, the value stays null and the favorite lists
        // start empty.
        if (_favoriteBookData?.value?.items != null) {
            _favoriteBookData.value?.items?.forEach {
                itemsFavoriteIdentification.add(it.identification)
                itemsFavorite.add(it)
            }
        }

        // This follows the same load-then-copy sequence for the recently-read collection, using
        // its own file.
        getRecentlyBookDataItemsViewMode()
        if (_recentlyBookData?.value?.items != null) {
            _recentlyBookData.value?.items?.forEach {
                itemsRecentlyIdentification.add(it.identification)
                itemsRecently.add(it)
            }
        }
    }

    /**
     * This exposes the backing MutableLiveData under the read-only LiveData type, so callers can
     * observe the value but cannot set it.
     */
    val getFavoriteBookData: LiveData<CollectionBookDataItems>?
        get() = _favoriteBookData
    /**
     * This is the read-only view of _recentlyBookData, exposed in the same way as the favorites.
     */
    val getRecentlyBookData: LiveData<CollectionBookDataItems>?
        get() = _recentlyBookData

    /**
     * This toggles a book in or out of favorites by its identification. For example, a first call
     * with id "b1" adds it, and a second call with "b1" removes it. It then publishes the list and
     * persists it off the calling thread.
     */
    fun setFavoriteBookDataItemsViewModel(item: Item) {
        // Membership is decided by the identification string rather than by the Item object
        // itself.
        if (itemsFavoriteIdentification.contains(item.identification)) {
            itemsFavoriteIdentification.remove(item.identification)
            // The item is removed with List.remove, which matches on Item equality and removes
            // only the first equal element.
            itemsFavorite.remove(item)
        } else {
            // New favorites are appended, so the saved order is the order in which they were
            // favorited.
            itemsFavoriteIdentification.add(item.identification)
            itemsFavorite.add(item)
        }

        // This sets the items field of the existing value object in place. No new value is passed
        // to the LiveData, so this line does not trigger observers. Readers see the change through
        // value the next time they read it. If the value is null, nothing is assigned.
        _favoriteBookData?.value?.items = ArrayList(itemsFavorite)
        // Saves run one at a time on a single background thread, in the order of the toggles.
        saveExecutor.execute {
            savedCollectionBookDataItems()
        }
    }

    /**
     * This reports whether a book's identification is currently in the in-memory favorites. It is
     * a linear search of the identification list.
     */
    fun isSavedFavorite(item: Item): Boolean {
        return itemsFavoriteIdentification.contains(item.identification)
    }

    /**
     * This loads the favorites from disk, or on first run writes a default collection and uses it.
     * Either path leaves _favoriteBookData.value set, unless an exception is caught.
     */
    private fun getFavoriteBookDataItemsViewMode() {
        // The path is built by appending a fixed package folder and data_saved to
        // Environment.getDataDirectory(). The same file is rewritten by
        // savedCollectionBookDataItems.
        val jsonFile = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
            "favorite_book_data_items.json"
        )

        // File existence is the only test; an existing but unreadable file is passed straight to
        // fromJson.
        if (jsonFile.exists()) {
            // The parsed object replaces the LiveData value directly, including whatever items and
            // counts were last saved.
            _favoriteBookData!!.value = CollectionBookDataItems.fromJson(jsonFile)
        } else {
            // The writer is opened before the try block, so a failure to open the file is not
            // caught by the catch below. Its folder is made first, as on a first start it is missing.
            jsonFile.parentFile?.mkdirs()
            val writer = FileWriter(jsonFile)
            try {
                // This maps language codes to the display title of the collection. A null entry
                // marks a language that has no title of its own.
                val translate = hashMapOf<String, String?>()
                translate["en"] = "Favorite Lists"
                translate["en-US"] = "Favorite Lists"
                translate["en-GB"] = "Favorite Lists"
                translate["aa"] = null
                translate["vi"] = "Danh sách Sách Yêu thích"
                translate["ab"] = null
                translate["ae"] = null
                translate["af"] = "Gunsteling boeklyste"
                translate["ak"] = null
                translate["am"] = "ተወዳጅ መጽሐፍ ዝርዝሮች"
                translate["an"] = null
                translate["ar"] = "قوائم الكتب المفضلة"
                translate["as"] = null
                translate["ast"] = null
                translate["av"] = null
                translate["ay"] = null
                translate["az"] = "Sevimli Kitab Siyahıları"
                translate["ba"] = null
                translate["be"] = "Спісы любімых кніг"
                translate["bg"] = "Списъци с любими книги"
                translate["bh"] = null
                translate["bi"] = null
                translate["bm"] = null
                translate["bn"] = "প্রিয় বইয়ের তালিকা"
                translate["bo"] = null
                translate["br"] = null
                translate["bs"] = "Liste omiljenih knjiga"
                translate["ca"] = "Llistes de llibres preferits"
                translate["ce"] = null
                translate["ceb"] = "Mga Listahan sa Paboritong Libro"
                translate["ch"] = null
                translate["co"] = "Lista di libri preferiti"
                translate["cr"] = null
                translate["cs"] = "Seznam oblíbených knih"
                translate["cu"] = null
                translate["cv"] = null
                translate["cy"] = "Hoff Restrau Llyfr"
                translate["da"] = "Favoritbogslister"
                translate["de"] = "Lieblingsbuchlisten"
                translate["dsb"] = null
                translate["dv"] = null
                translate["ee"] = null
                translate["el"] = "Λίστες αγαπημένων βιβλίων"
                translate["eo"] = "Favoritaj Librolistoj"
                translate["es"] = "Listas de libros favoritos"
                translate["et"] = "Lemmikraamatute loendid"
                translate["eu"] = "Liburu gogokoen zerrendak"
                translate["fa"] = "لیست کتاب های مورد علاقه"
                translate["ff"] = null
                translate["fi"] = "Suosikkikirjalistat"
                translate["fj"] = null
                translate["fo"] = null
                translate["fr"] = "Listes de livres préférés"
                translate["fy"] = "Favorite com.dortarix.letsspeak.fragment.book.dataclass.Book Lists"
                translate["ga"] = "Liostaí Leabhar is Fearr"
                translate["gd"] = "Liostaichean leabhraichean as fheàrr leat"
                translate["gl"] = "Listas de libros favoritos"
                translate["gn"] = null
                translate["gu"] = "મનપસંદ પુસ્તકોની યાદી"
                translate["gv"] = null
                translate["ha"] = "Littattafan da Aka Fi So"
                translate["haw"] = "Na Papa Puke Punahele"
                translate["he"] = null
                translate["hi"] = "पसंदीदा पुस्तक सूचियाँ"
                translate["hmn"] = "Nyiam Phau Ntawv Sau"
                translate["ho"] = null
                translate["hr"] = "Popisi omiljenih knjiga"
                translate["hsb"] = null
                translate["ht"] = "Lis Liv pi renmen yo"
                translate["hu"] = "Kedvenc könyvek listája"
                translate["hy"] = "Սիրված գրքերի ցուցակներ"
                translate["hz"] = null
                translate["ia"] = null
                translate["id"] = "Daftar Buku Favorit"
                translate["ie"] = null
                translate["ig"] = "Ndepụta akwụkwọ ọkacha mmasị"
                translate["ii"] = null
                translate["ik"] = null
                translate["io"] = null
                translate["is"] = "Uppáhalds bókalistar"
                translate["it"] = "Elenchi di libri preferiti"
                translate["iu"] = null
                translate["ja"] = "お気に入りの本のリスト"
                translate["jv"] = null
                translate["jw"] = null
                translate["ka"] = "საყვარელი წიგნების სია"
                translate["kg"] = null
                translate["ki"] = null
                translate["kj"] = null
                translate["kk"] = "Сүйікті кітаптар тізімі"
                translate["kl"] = null
                translate["km"] = "បញ្ជីសៀវភៅដែលចូលចិត្ត"
                translate["kn"] = "ಮೆಚ್ಚಿನ ಪುಸ್ತಕ ಪಟ್ಟಿಗಳು"
                translate["ko"] = "좋아하는 책 목록"
                translate["kr"] = null
                translate["ks"] = null
                translate["ku"] = "Lîsteyên Pirtûkên Bijarte"
                translate["kv"] = null
                translate["kw"] = null
                translate["ky"] = "Сүйүктүү китептер тизмеси"
                translate["la"] = "Bibliothecae Librorum"
                translate["lb"] = "Léifsten Buch Lëschte"
                translate["lg"] = null
                translate["li"] = null
                translate["lij"] = null
                translate["ln"] = null
                translate["lo"] = "ລາຍຊື່ປື້ມທີ່ມັກ"
                translate["lt"] = "Mėgstamiausių knygų sąrašai"
                translate["lu"] = null
                translate["lv"] = "Mīļākie grāmatu saraksti"
                translate["mai"] = null
                translate["mg"] = "Lisitra boky ankafiziny"
                translate["mh"] = null
                translate["mi"] = "Rarangi Pukapuka Makau"
                translate["mk"] = "Списоци со омилени книги"
                translate["ml"] = "പ്രിയപ്പെട്ട പുസ്തകങ്ങളുടെ പട്ടിക"
                translate["mn"] = "Дуртай номын жагсаалт"
                translate["mr"] = "आवडत्या पुस्तकांच्या याद्या"
                translate["ms"] = "Senarai Buku Kegemaran"
                translate["mt"] = "Listi tal-Ktieb Favoriti"
                translate["my"] = "အကြိုက်ဆုံးစာအုပ်စာရင်းများ"
                translate["na"] = null
                translate["nb"] = null
                translate["nd"] = null
                translate["ne"] = "मनपर्ने पुस्तक सूची"
                translate["ng"] = null
                translate["nl"] = "Lijsten met favoriete boeken"
                translate["nn"] = null
                translate["no"] = "Favorittboklister"
                translate["nr"] = null
                translate["nv"] = null
                translate["ny"] = "Mndandanda wa Mabuku Okondedwa"
                translate["oc"] = null
                translate["oj"] = null
                translate["om"] = null
                translate["or"] = "ପ୍ରିୟ ପୁସ୍ତକ ତାଲିକା |"
                translate["os"] = null
                translate["pa"] = "ਮਨਪਸੰਦ ਕਿਤਾਬਾਂ ਦੀ ਸੂਚੀ"
                translate["pi"] = null
                translate["pl"] = "Listy ulubionych książek"
                translate["ps"] = "د خوښې کتابونو لیست"
                translate["pt"] = "Listas de livros favoritos"
                translate["qu"] = null
                translate["rm"] = null
                translate["rn"] = null
                translate["ro"] = "Liste de cărți favorite"
                translate["ru"] = "Списки любимых книг"
                translate["rw"] = "Urutonde rwibitabo ukunda"
                translate["sa"] = null
                translate["sc"] = null
                translate["sd"] = "پسنديده ڪتابن جي فهرست"
                translate["se"] = null
                translate["sg"] = null
                translate["si"] = "\u0db4\u0dca\u0dbb\u0dd2\u0dba\u0dad\u0db8 පොත් ලැයිස්තු"
                translate["sk"] = "Zoznamy obľúbených kníh"
                translate["sl"] = "Seznami priljubljenih knjig"
                translate["sm"] = "Lisi Tusi e Fiafia i ai"
                translate["sn"] = "Favorite com.dortarix.letsspeak.fragment.book.dataclass.Book Lists"
                translate["so"] = "Liisaska Buugaagta ee Jecel"
                translate["son"] = null
                translate["sq"] = "Listat e librave të preferuar"
                translate["sr"] = "Листе омиљених књига"
                translate["ss"] = null
                translate["st"] = "Manane a Libuka a Ratoang"
                translate["su"] = "Daptar Buku Paporit"
                translate["sv"] = "Favoritboklistor"
                translate["sw"] = "Orodha za Vitabu Unazozipenda"
                translate["ta"] = "பிடித்த புத்தக பட்டியல்கள்"
                translate["te"] = "ఇష్టమైన పుస్తకాల జాబితాలు"
                translate["tg"] = "Рӯйхати китобҳои дӯстдошта"
                translate["th"] = "รายชื่อหนังสือเล่มโปรด"
                translate["ti"] = null
                translate["tk"] = "Halaýan kitap sanawlary"
                translate["tl"] = "Mga Listahan ng Paboritong Aklat"
                translate["tn"] = null
                translate["to"] = null
                translate["tr"] = "Favori Kitap Listeleri"
                translate["ts"] = null
                translate["tt"] = "Яраткан китап исемлеге"
                translate["tw"] = null
                translate["ty"] = null
                translate["ug"] = "ئەڭ ياخشى كۆرىدىغان كىتاب تىزىملىكى"
                translate["uk"] = "Списки улюблених книг"
                translate["ur"] = "پسندیدہ کتابوں کی فہرست"
                translate["uz"] = "Sevimli kitoblar ro'yxati"
                translate["ve"] = null
                translate["vo"] = null
                translate["wa"] = null
                translate["wo"] = null
                translate["xh"] = "Uluhlu lweeNcwadi eziziThandayo"
                translate["yi"] = "באַליבסטע ספר רשימות"
                translate["yo"] = "Ayanfẹ Iwe Akojọ"
                translate["za"] = null
                translate["zh-CN"] = "最喜欢的书单"
                translate["zh-TW"] = "最喜歡的書單"
                translate["zu"] = "Uhlu Lwezincwadi Eziyintandokazi"
                // The catch-all key "Other" is stored with a null title, like the untranslated
                // language codes.
                translate["Other"] = null
                // The default collection has the fixed identification "favorite" and no items or
                // loadMore, so a new install shows an empty favorites list.
                val collectionBookDataItems = CollectionBookDataItems(
                    identification = "favorite",
                    categoryTranslate = translate as Map<String, String>,
                    items = null,
                    loadMore = null
                )

                // The JSON is written before the value is assigned. If toJson throws, neither the
                // file content nor the LiveData value is set, although the empty file created by
                // FileWriter remains.
                writer.write(collectionBookDataItems.toJson())
                // Assigning here makes the init copy step see a non-null value with null items,
                // which it skips.
                _favoriteBookData!!.value = collectionBookDataItems
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Flush and close run whether or not writing succeeded, so the file handle is
                // always released once it has been opened.
                writer.flush()
                writer.close()
            }
        }
    }

    /**
     * This persists the current favorites value, adding the item count as the fifth constructor
     * argument. It runs on the save thread that setFavoriteBookDataItemsViewModel hands it to.
     */
    private fun savedCollectionBookDataItems() {
        val jsonFile = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
            "favorite_book_data_items.json"
        )

        // It writes only when the file already exists. The loader creates the file on first run,
        // so a missing file here means nothing is saved.
        if (jsonFile.exists()) {
            // FileWriter without an append flag truncates the file, so the whole collection is
            // rewritten on each save.
            val writer = FileWriter(jsonFile)
            try {
                // If the current value is null, run is skipped and nothing is written, but the
                // file has already been truncated by the writer above.
                _favoriteBookData?.value?.run {
                    // The fifth argument is the item count converted to Long. For example, three
                    // favorites give 3L, and null items give null rather than 0.
                    CollectionBookDataItems(identification, categoryTranslate, items, loadMore, items?.size?.toLong())
                }?.let {
                    // The freshly built copy is serialized, so the stored count always matches the
                    // items written in the same call.
                    writer.write(it.toJson())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                writer.flush()
                writer.close()
            }
        }
    }

    /**
     * This records a book as recently read. A book already present keeps its original position and
     * is not moved to the end.
     */
    fun setRecentlyBookDataItemsViewModel(item: Item) {
        // Duplicates are rejected by identification. For example, opening "b1", then "b2", then
        // "b1" again leaves the order as b1, b2.
        if (!itemsRecentlyIdentification.contains(item.identification)) {
            itemsRecentlyIdentification.add(item.identification)
            itemsRecently.add(item)
        }

        // This mirrors the favorites path: a copy of the list is placed into the existing value
        // object and no new LiveData value is set.
        _recentlyBookData?.value?.items = ArrayList(itemsRecently)
        // The file is rewritten on every call, even when the book was already listed and nothing
        // changed.
        saveExecutor.execute {
            savedRecentlyBookDataItems()
        }
    }

    /**
     * This loads or creates the recently-read file in the same way as the favorites loader, using
     * its own file name and titles.
     */
    private fun getRecentlyBookDataItemsViewMode() {
        val jsonFile = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
            "recently_book_data_items.json"
        )

        // The parsed object, including any stored bookCount, becomes the LiveData value.
        if (jsonFile.exists()) {
            _recentlyBookData!!.value = CollectionBookDataItems.fromJson(jsonFile)
        } else {
            // As with the favorites loader, the writer is created outside the try block.
            jsonFile.parentFile?.mkdirs()
            val writer = FileWriter(jsonFile)
            try {
                // This is a separate title map for the recently-read collection, keyed by the same
                // language codes as the favorites map.
                val translate = hashMapOf<String, String?>()
                translate["en"] = "Most Recently Read Books"
                translate["en-US"] = "Most Recently Read Books"
                translate["en-GB"] = "Most Recently Read Books"
                translate["aa"] = null
                translate["vi"] = "Sách đã đọc gần đây nhất"
                translate["ab"] = null
                translate["ae"] = null
                translate["af"] = "Mees onlangs gelees boeke"
                translate["ak"] = null
                translate["am"] = "በጣም በቅርብ ጊዜ የተነበቡ መጽሐፍት።"
                translate["an"] = null
                translate["ar"] = "أحدث الكتب المقروءة"
                translate["as"] = null
                translate["ast"] = null
                translate["av"] = null
                translate["ay"] = null
                translate["az"] = "Ən Son Oxunan Kitablar"
                translate["ba"] = null
                translate["be"] = "Апошнія прачытаныя кнігі"
                translate["bg"] = "Най-скоро прочетени книги"
                translate["bh"] = null
                translate["bi"] = null
                translate["bm"] = null
                translate["bn"] = "সাম্প্রতিককালে পড়া বই"
                translate["bo"] = null
                translate["br"] = null
                translate["bs"] = "Najskorije pročitane knjige"
                translate["ca"] = "Llibres llegits més recentment"
                translate["ce"] = null
                translate["ceb"] = "Labing Bag-o Gibasa nga Libro"
                translate["ch"] = null
                translate["co"] = "Libri più recenti"
                translate["cr"] = null
                translate["cs"] = "Naposledy přečtené knihy"
                translate["cu"] = null
                translate["cv"] = null
                translate["cy"] = "Darllen Llyfrau yn fwyaf diweddar"
                translate["da"] = "Senest læste bøger"
                translate["de"] = "Zuletzt gelesene Bücher"
                translate["dsb"] = null
                translate["dv"] = null
                translate["ee"] = null
                translate["el"] = "Τα πιο πρόσφατα διαβασμένα βιβλία"
                translate["eo"] = "Plej Lastatempe Legita Libroj"
                translate["es"] = "Libros leídos más recientemente"
                translate["et"] = "Viimati loetud raamatud"
                translate["eu"] = "Azken irakurritako liburuak"
                translate["fa"] = "کتاب های اخیرا خوانده شده"
                translate["ff"] = null
                translate["fi"] = "Viimeksi luetut kirjat"
                translate["fj"] = null
                translate["fo"] = null
                translate["fr"] = "Livres lus le plus récemment"
                translate["fy"] = "Meast resint lêzen boeken"
                translate["ga"] = "Leabhair is déanaí a Léigh"
                translate["gd"] = "Leugh Leabhraichean o chionn ghoirid"
                translate["gl"] = "Libros lidos máis recentemente"
                translate["gn"] = null
                translate["gu"] = "તાજેતરમાં વાંચેલા પુસ્તકો"
                translate["gv"] = null
                translate["ha"] = "Littattafan da aka fi karanta Kwanan nan"
                translate["haw"] = "Na Puke Heluhelu Hou Loa"
                translate["he"] = null
                translate["hi"] = "\u0939\u093e\u0932 \u0939\u0940 \u092e\u0947\u0902 \u092a\u0922\u093c\u0940 \u0917\u0908 \u092a\u0941\u0938\u094d\u0924\u0915\u0947\u0902"
                translate["hmn"] = "Nthuav Phau Ntawv Ntshiab"
                translate["ho"] = null
                translate["hr"] = "Najskorije pročitane knjige"
                translate["hsb"] = null
                translate["ht"] = "Pi Dènye Li Liv"
                translate["hu"] = "Legutóbb olvasott könyvek"
                translate["hy"] = "Ամենավերջին ընթերցված գրքերը"
                translate["hz"] = null
                translate["ia"] = null
                translate["id"] = "Buku yang Paling Baru Dibaca"
                translate["ie"] = null
                translate["ig"] = "Akwụkwọ kacha agụ na nso nso a"
                translate["ii"] = null
                translate["ik"] = null
                translate["io"] = null
                translate["is"] = "Nýlega lesnar bækur"
                translate["it"] = "Libri letti più di recente"
                translate["iu"] = null
                translate["ja"] = "最近読んだ本"
                translate["jv"] = null
                translate["jw"] = null
                translate["ka"] = "უახლესი წაკითხული წიგნები"
                translate["kg"] = null
                translate["ki"] = null
                translate["kj"] = null
                translate["kk"] = "Ең соңғы оқылған кітаптар"
                translate["kl"] = null
                translate["km"] = "សៀវភៅដែលអានថ្មីៗបំផុត។"
                translate["kn"] = "ತೀರಾ ಇತ್ತೀಚೆಗೆ ಓದಿದ ಪುಸ್ತಕಗಳು"
                translate["ko"] = "가장 최근에 읽은 책"
                translate["kr"] = null
                translate["ks"] = null
                translate["ku"] = "Pirtûkên Herî Dawî Xwendine"
                translate["kv"] = null
                translate["kw"] = null
                translate["ky"] = "Эң акыркы окулган китептер"
                translate["la"] = "Most Recently Read Books"
                translate["lb"] = "Viru kuerzem gelies Bicher"
                translate["lg"] = null
                translate["li"] = null
                translate["lij"] = null
                translate["ln"] = null
                translate["lo"] = "\u0e9b\u0eb6\u0ec9\u0ea1\u0ead\u0ec8\u0eb2\u0e99\u0eab\u0ebc\u0ec9\u0eb2\u0eaa\u0eb8\u0e94"
                translate["lt"] = "Pastaruoju metu skaitytos knygos"
                translate["lu"] = null
                translate["lv"] = "Pēdējās lasītās grāmatas"
                translate["mai"] = null
                translate["mg"] = "Boky novakiana vao haingana indrindra"
                translate["mh"] = null
                translate["mi"] = "Ko nga Pukapuka o naianei kua panuitia"
                translate["mk"] = "Најново прочитани книги"
                translate["ml"] = "അടുത്തിടെ വായിച്ച പുസ്തകങ്ങൾ"
                translate["mn"] = "Хамгийн сүүлд уншсан номууд"
                translate["mr"] = "अगदी अलीकडे वाचलेली पुस्तके"
                translate["ms"] = "Buku Bacaan Terkini"
                translate["mt"] = "L-Aktar Kotba Aqra Riċentement"
                translate["my"] = "လတ်တလောဖတ်ဖူးသော စာအုပ်များ"
                translate["na"] = null
                translate["nb"] = null
                translate["nd"] = null
                translate["ne"] = "भर्खरै पढेका पुस्तकहरू"
                translate["ng"] = null
                translate["nl"] = "Meest recent gelezen boeken"
                translate["nn"] = null
                translate["no"] = "Sist leste bøker"
                translate["nr"] = null
                translate["nv"] = null
                translate["ny"] = "Mabuku Omwe Awerengedwa Posachedwapa"
                translate["oc"] = null
                translate["oj"] = null
                translate["om"] = null
                translate["or"] = "ଅଧିକାଂଶ ସାମ୍ପ୍ରତିକ ବହି ପଢ଼ନ୍ତୁ |"
                translate["os"] = null
                translate["pa"] = "\u0a38\u0a2d \u0a24\u0a4b\u0a02 \u0a39\u0a3e\u0a32 \u0a39\u0a40 \u0a35\u0a3f\u0a71\u0a1a \u0a2a\u0a5c\u0a4d\u0a39\u0a40\u0a06\u0a02 \u0a17\u0a08\u0a06\u0a02 \u0a15\u0a3f\u0a24\u0a3e\u0a2c\u0a3e\u0a02"
                translate["pi"] = null
                translate["pl"] = "Ostatnio czytane książki"
                translate["ps"] = "په دې وروستیو کې لوستل شوي کتابونه"
                translate["pt"] = "Livros lidos mais recentemente"
                translate["qu"] = null
                translate["rm"] = null
                translate["rn"] = null
                translate["ro"] = "Cele mai recente cărți citite"
                translate["ru"] = "Самые недавно прочитанные книги"
                translate["rw"] = "Vuba aha Soma Ibitabo"
                translate["sa"] = null
                translate["sc"] = null
                translate["sd"] = "تازو پڙهيل ڪتاب"
                translate["se"] = null
                translate["sg"] = null
                translate["si"] = "මෑතකදී කියවූ පොත්"
                translate["sk"] = "Najnovšie prečítané knihy"
                translate["sl"] = "Najnovejše prebrane knjige"
                translate["sm"] = "Tusi Faitau Talu ai nei"
                translate["sn"] = "Mabhuku Achangobva Kuverengwa"
                translate["so"] = "Buugaag dhawaan la akhriyay"
                translate["son"] = null
                translate["sq"] = "Librat më të lexuar së fundmi"
                translate["sr"] = "Најскорије прочитане књиге"
                translate["ss"] = null
                translate["st"] = "Libuka Tse Baloang Haufinyane"
                translate["su"] = "Buku Panganyarna Bacaan"
                translate["sv"] = "Senast lästa böcker"
                translate["sw"] = "Vitabu Vilivyosomwa Hivi Karibuni"
                translate["ta"] = "மிக சமீபத்தில் படித்த புத்தகங்கள்"
                translate["te"] = "ఇటీవల చదివిన పుస్తకాలు"
                translate["tg"] = "Китобҳои аз ҳама охир хондашуда"
                translate["th"] = "หนังสือที่อ่านล่าสุด"
                translate["ti"] = null
                translate["tk"] = "Iň soňky kitaplary okaň"
                translate["tl"] = "Pinakabagong Nabasang Aklat"
                translate["tn"] = null
                translate["to"] = null
                translate["tr"] = "En Son Okunan Kitaplar"
                translate["ts"] = null
                translate["tt"] = "Күптән түгел китап укыгыз"
                translate["tw"] = null
                translate["ty"] = null
                translate["ug"] = "ئەڭ يېقىنقى كىتابلارنى ئوقۇش"
                translate["uk"] = "Останні прочитані книги"
                translate["ur"] = "حال ہی میں پڑھی گئی کتابیں۔"
                translate["uz"] = "Eng so'nggi o'qilgan kitoblar"
                translate["ve"] = null
                translate["vo"] = null
                translate["wa"] = null
                translate["wo"] = null
                translate["xh"] = "Iincwadi ezifundwa kakhulu kutsha nje"
                translate["yi"] = "מערסט לעצטנס לייענען ביכער"
                translate["yo"] = "Julọ Laipe Ka Books"
                translate["za"] = null
                translate["zh-CN"] = "最近阅读的书籍"
                translate["zh-TW"] = "最近閱讀的書籍"
                translate["zu"] = "Izincwadi Ezisanda Kufundwa Kakhulu"
                // "Other" is null here too, so both collections have the same key set.
                translate["Other"] = null
                // The default uses the identification "recently" and passes bookCount as null
                // explicitly.
                val collectionBookDataItems = CollectionBookDataItems(
                    identification = "recently",
                    categoryTranslate = translate as Map<String, String>,
                    items = null,
                    loadMore = null,
                    bookCount = null
                )

                // The default is written to disk first, so the next construction takes the
                // fromJson branch.
                writer.write(collectionBookDataItems.toJson())
                // This gives init a non-null value with null items, so the recently-read lists
                // start empty.
                _recentlyBookData!!.value = collectionBookDataItems
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                writer.flush()
                writer.close()
            }
        }
    }

    /**
     * This persists the recently-read value. It rewrites the file with the same fields it
     * currently holds.
     */
    private fun savedRecentlyBookDataItems() {
        val jsonFile = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
            "recently_book_data_items.json"
        )

        // As with the favorites save, this only writes when the file already exists.
        if (jsonFile.exists()) {
            val writer = FileWriter(jsonFile)
            try {
                // A null value leaves the file truncated and empty, because the writer was already
                // opened.
                _recentlyBookData?.value?.run {
                    // Unlike the favorites save, bookCount is copied through unchanged rather than
                    // recomputed from items, so it keeps whatever value was loaded or defaulted
                    // (null for a new file).
                    CollectionBookDataItems(identification, categoryTranslate, items, loadMore, bookCount)
                }?.let {
                    writer.write(it.toJson())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                writer.flush()
                writer.close()
            }
        }
    }
}
