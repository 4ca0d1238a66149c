/*
 * Holds typed references to the views of the fragment_quiz layout. The inflate methods inflate the
 * layout and hand its root to bind. bind looks up nine required children by id in a fixed order
 * and either builds the binding or throws an exception naming the first id it could not find. The
 * private constructor stores each view once in a final field, so the binding is a fixed set of
 * references into that one view tree.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNext;

  /**
   * Same object as rootView: bind casts the root instead of looking it up.
   */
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

  private FragmentQuizBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnNext, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout linearLayout3, @NonNull RadioGroup rgAnswers,
      @NonNull RecyclerView rvQuiz, @NonNull MaterialTextView tvCorrect,
      @NonNull MaterialTextView tvQuestion, @NonNull MaterialTextView tvQuestionPage) {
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
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and may be null when attachToParent is
    // false. When attachToParent is true it must not be null, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result leaves the failing id in place. For example,
    // a layout lacking rg_answers stops there after btnCheck, btnNext, ivBackGround and
    // linearLayout3 were found, and rvQuiz onward are never searched.
    missingId: {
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

      // A wrong root type cannot break out of the block: this cast throws ClassCastException
      // instead. That only happens once btnCheck and btnNext are found, because a missing one of
      // those is reported first.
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

      return new FragmentQuizBinding((ConstraintLayout) rootView, btnCheck, btnNext, clRoot,
          ivBackGround, linearLayout3, rgAnswers, rvQuiz, tvCorrect, tvQuestion, tvQuestionPage);
    }
    // Gives the package-qualified name of the failing id, so the message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
