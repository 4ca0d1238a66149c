/*
 * Gives typed access to the views of a word tooltip layout: three buttons, three LinearLayout
 * groups and three TextViews under a LinearLayout root. The static inflate methods create the
 * layout and pass the root to bind. bind looks up all nine children by id in a fixed order and
 * builds the object only when each is found; otherwise it throws with the resource name of the
 * first missing id. Fields are final and set once by the private constructor.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.Button btnAlreadyKnew;
    @NonNull
    public final android.widget.Button btnShouldLearn;
    @NonNull
    public final android.widget.Button btnSpeaker;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.LinearLayout llPronoun;
    @NonNull
    public final android.widget.LinearLayout llVocab;
    /**
     * Private root returned by getRoot. Unlike the other fields, it is the bound view itself, not
     * a child found by id.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView tvIpa;
    @NonNull
    public final android.widget.TextView tvVocab;
    @NonNull
    public final android.widget.TextView tvVocabTranslate;

    @NonNull
    public static CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand, so parent must be non-null whenever
        // attachToParent is true.
        android.view.View root = inflater
                .inflate(AppResourceIds.layout.custom_layout_tool_tip_pop_up_word_another_languages_of_module_helpers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has checked every argument for null.
     */
    private CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding(
            @NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.Button btnAlreadyKnew,
            @NonNull android.widget.Button btnShouldLearn,
            @NonNull android.widget.Button btnSpeaker,
            @NonNull android.widget.LinearLayout llButtons,
            @NonNull android.widget.LinearLayout llPronoun,
            @NonNull android.widget.LinearLayout llVocab,
            @NonNull android.widget.TextView tvIpa,
            @NonNull android.widget.TextView tvVocab,
            @NonNull android.widget.TextView tvVocabTranslate) {
        this.rootView = rootView;
        this.btnAlreadyKnew = btnAlreadyKnew;
        this.btnShouldLearn = btnShouldLearn;
        this.btnSpeaker = btnSpeaker;
        this.llButtons = llButtons;
        this.llPronoun = llPronoun;
        this.llVocab = llVocab;
        this.tvIpa = tvIpa;
        this.tvVocab = tvVocab;
        this.tvVocabTranslate = tvVocabTranslate;
    }

    @NonNull
    public static CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The labeled block gives one exit for all failures. Each step sets id before its lookup,
        // so on break id holds the id that was not found; for example, tvIpa's id if the first six
        // views exist but tvIpa does not.
        missingId: {
            id = AppResourceIds.id.btnAlreadyKnew;
            // ViewBindings.findChildViewById returns null rather than throwing when no descendant
            // has the id, and the null checks rely on that.
            android.widget.Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
            if (btnAlreadyKnew == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnShouldLearn;
            android.widget.Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
            if (btnShouldLearn == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnSpeaker;
            android.widget.Button btnSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeaker == null) {
                break missingId;
            }

            id = AppResourceIds.id.llButtons;
            android.widget.LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = AppResourceIds.id.llPronoun;
            android.widget.LinearLayout llPronoun = ViewBindings.findChildViewById(rootView, id);
            if (llPronoun == null) {
                break missingId;
            }

            id = AppResourceIds.id.llVocab;
            android.widget.LinearLayout llVocab = ViewBindings.findChildViewById(rootView, id);
            if (llVocab == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvIpa;
            android.widget.TextView tvIpa = ViewBindings.findChildViewById(rootView, id);
            if (tvIpa == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvVocab;
            android.widget.TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
            if (tvVocab == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvVocabTranslate;
            android.widget.TextView tvVocabTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvVocabTranslate == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding((android.widget.LinearLayout) rootView, btnAlreadyKnew,
                    btnShouldLearn, btnSpeaker, llButtons, llPronoun, llVocab, tvIpa, tvVocab,
                    tvVocabTranslate);
        }
        // Reached only through a break; the message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
