/*
 * Gives typed access to the quiz layout's views: two Buttons, a RadioGroup, a RecyclerView, three
 * MaterialTextViews, a LinearLayout and a background image, all inside a root ConstraintLayout.
 * Both inflate overloads build the tree and pass it to bind, which resolves each child by id and
 * throws naming the first missing one. bind also works on a tree inflated elsewhere. Instances
 * never change after construction, and getRoot and clRoot return the same view.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.conversations.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentQuizOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioGroup rgAnswers;

  @NonNull
  public final RecyclerView rvQuiz;

  @NonNull
  public final MaterialTextView tvCorrect;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final MaterialTextView tvQuestionPage;

  private FragmentQuizOfModuleCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheck, @NonNull Button btnNext, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout linearLayout3,
      @NonNull RadioGroup rgAnswers, @NonNull RecyclerView rvQuiz,
      @NonNull MaterialTextView tvCorrect, @NonNull MaterialTextView tvQuestion,
      @NonNull MaterialTextView tvQuestionPage) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnNext = btnNext;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.linearLayout3 = linearLayout3;
    this.rgAnswers = rgAnswers;
    this.rvQuiz = rvQuiz;
    this.tvCorrect = tvCorrect;
    this.tvQuestion = tvQuestion;
    this.tvQuestionPage = tvQuestionPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; false keeps the returned view the layout root so the
    // flag can be applied below.
    View root = inflater.inflate(R.layout.fragment_quiz_of_module_common, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizOfModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the two buttons are looked up before the root cast, so a layout missing btnCheck
      // reports that id even if its root is not a ConstraintLayout; id is reassigned before every
      // lookup so it names the step that broke out.
      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is clRoot, so it is cast, not searched for; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The resource ids rg_answers, tv_question and tv_question_page use underscores while the
      // fields are camelCase; changing an id in the layout means changing the R.id reference here,
      // not the field name.
      id = R.id.rg_answers;
      RadioGroup rgAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswers == null) {
        break missingId;
      }

      id = R.id.rvQuiz;
      RecyclerView rvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rvQuiz == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      // Each lookup casts its result to the declared type, so a view with the right id but another
      // class throws ClassCastException instead of the missing-view message.
      MaterialTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_question;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_page;
      MaterialTextView tvQuestionPage = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPage == null) {
        break missingId;
      }

      // All nine child lookups succeeded, so no field of the new instance is null.
      return new FragmentQuizOfModuleCommonBinding((ConstraintLayout) rootView, btnCheck, btnNext,
          clRoot, ivBackGround, linearLayout3, rgAnswers, rvQuiz, tvCorrect, tvQuestion,
          tvQuestionPage);
    }
    // Converts the id left by the failing step into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
