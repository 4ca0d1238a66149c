/*
 * Binds the views of a word tooltip layout that has paired UK and US speaker buttons,
 * pronunciation rows and IPA text views. It gives callers fourteen typed child references plus the
 * LinearLayout root. inflate creates the layout and passes its root to bind, which looks up each
 * child by id in a fixed order. bind either builds the object or throws naming the first id it
 * could not find, so no partial binding is ever returned, and the fields never change after the
 * private constructor sets them.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class CustomLayoutToolTipPopUpWordOfModuleHelpersBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final android.widget.Button btnAlreadyKnew;
    @NonNull
    public final android.widget.Button btnShouldLearn;
    /**
     * UK and US members come in matching sets of button, pronunciation row and IPA text, and each
     * is bound separately.
     */
    @NonNull
    public final android.widget.Button btnUKSpeaker;
    @NonNull
    public final android.widget.Button btnUSSpeaker;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.LinearLayout llEnEn;
    @NonNull
    public final android.widget.LinearLayout llEnVi;
    @NonNull
    public final android.widget.LinearLayout llPronounUK;
    @NonNull
    public final android.widget.LinearLayout llPronounUS;
    @NonNull
    public final android.widget.LinearLayout llVocab;
    /**
     * Private root exposed through getRoot. It is the view passed to bind, not a looked-up child.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView tvIpaUK;
    @NonNull
    public final android.widget.TextView tvIpaUS;
    @NonNull
    public final android.widget.TextView tvVocab;
    @NonNull
    public final android.widget.TextView tvVocabTranslate;

    @NonNull
    public static CustomLayoutToolTipPopUpWordOfModuleHelpersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent, so the inflated root is not attached and no container
        // layout params are applied to it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLayoutToolTipPopUpWordOfModuleHelpersBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand, so both inflate paths reach bind with
        // the same root. A null parent with attachToParent true fails at addView.
        android.view.View root = inflater
                .inflate(AppResourceIds.layout.custom_layout_tool_tip_pop_up_word_of_module_helpers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Covariant override: it returns LinearLayout rather than View, so callers can use it
        // without a cast.
        return rootView;
    }

    /**
     * Private, so every instance comes through bind with rootView first and all fifteen views
     * non-null.
     */
    private CustomLayoutToolTipPopUpWordOfModuleHelpersBinding(
            @NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.Button btnAlreadyKnew,
            @NonNull android.widget.Button btnShouldLearn,
            @NonNull android.widget.Button btnUKSpeaker,
            @NonNull android.widget.Button btnUSSpeaker,
            @NonNull android.widget.LinearLayout llButtons,
            @NonNull android.widget.LinearLayout llEnEn,
            @NonNull android.widget.LinearLayout llEnVi,
            @NonNull android.widget.LinearLayout llPronounUK,
            @NonNull android.widget.LinearLayout llPronounUS,
            @NonNull android.widget.LinearLayout llVocab,
            @NonNull android.widget.TextView tvIpaUK,
            @NonNull android.widget.TextView tvIpaUS,
            @NonNull android.widget.TextView tvVocab,
            @NonNull android.widget.TextView tvVocabTranslate) {
        this.rootView = rootView;
        this.btnAlreadyKnew = btnAlreadyKnew;
        this.btnShouldLearn = btnShouldLearn;
        this.btnUKSpeaker = btnUKSpeaker;
        this.btnUSSpeaker = btnUSSpeaker;
        this.llButtons = llButtons;
        this.llEnEn = llEnEn;
        this.llEnVi = llEnVi;
        this.llPronounUK = llPronounUK;
        this.llPronounUS = llPronounUS;
        this.llVocab = llVocab;
        this.tvIpaUK = tvIpaUK;
        this.tvIpaUS = tvIpaUS;
        this.tvVocab = tvVocab;
        this.tvVocabTranslate = tvVocabTranslate;
    }

    @NonNull
    public static CustomLayoutToolTipPopUpWordOfModuleHelpersBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Every failed lookup breaks out to one shared error path, and because id is assigned
        // before each search, it names the missing view. For example, with the UK speaker button
        // absent, btnAlreadyKnew and btnShouldLearn resolve, id becomes btnUKSpeaker's id, the
        // lookup returns null, and the message names that resource.
        missingId: {
            id = AppResourceIds.id.btnAlreadyKnew;
            // findChildViewById walks the root's children and their subtrees, returning null when
            // none matches.
            android.widget.Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
            if (btnAlreadyKnew == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnShouldLearn;
            android.widget.Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
            if (btnShouldLearn == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnUKSpeaker;
            android.widget.Button btnUKSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (btnUKSpeaker == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnUSSpeaker;
            android.widget.Button btnUSSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (btnUSSpeaker == null) {
                break missingId;
            }

            id = AppResourceIds.id.llButtons;
            android.widget.LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = AppResourceIds.id.llEnEn;
            android.widget.LinearLayout llEnEn = ViewBindings.findChildViewById(rootView, id);
            if (llEnEn == null) {
                break missingId;
            }

            id = AppResourceIds.id.llEnVi;
            android.widget.LinearLayout llEnVi = ViewBindings.findChildViewById(rootView, id);
            if (llEnVi == null) {
                break missingId;
            }

            // Lookups stop at the first failure, so later views are never searched once one is
            // missing.
            id = AppResourceIds.id.llPronounUK;
            android.widget.LinearLayout llPronounUK = ViewBindings.findChildViewById(rootView, id);
            if (llPronounUK == null) {
                break missingId;
            }

            id = AppResourceIds.id.llPronounUS;
            android.widget.LinearLayout llPronounUS = ViewBindings.findChildViewById(rootView, id);
            if (llPronounUS == null) {
                break missingId;
            }

            id = AppResourceIds.id.llVocab;
            android.widget.LinearLayout llVocab = ViewBindings.findChildViewById(rootView, id);
            if (llVocab == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvIpaUK;
            android.widget.TextView tvIpaUK = ViewBindings.findChildViewById(rootView, id);
            if (tvIpaUK == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvIpaUS;
            android.widget.TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
            if (tvIpaUS == null) {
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

            // The unchecked cast fails with ClassCastException if the bound root is not a
            // LinearLayout.
            return new CustomLayoutToolTipPopUpWordOfModuleHelpersBinding((android.widget.LinearLayout) rootView, btnAlreadyKnew,
                    btnShouldLearn, btnUKSpeaker, btnUSSpeaker, llButtons, llEnEn, llEnVi,
                    llPronounUK, llPronounUS, llVocab, tvIpaUK, tvIpaUS, tvVocab, tvVocabTranslate);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // This line is reached only via a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
