package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads by this name: it joins the mappers of the
 * modules whose bindings the app inflates (the data binding compiler writes this class in a Gradle
 * build; this build runs none).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dortarix.english15000wordwithpicture.feature_book.DataBinderMapperImpl());
    addMapper(new com.dortarix.english15000wordwithpicture.feature.book_details.DataBinderMapperImpl());
    addMapper(new com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.DataBinderMapperImpl());
    addMapper(new com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.DataBinderMapperImpl());
  }
}
