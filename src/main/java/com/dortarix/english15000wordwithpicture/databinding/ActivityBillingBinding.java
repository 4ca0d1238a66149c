/*
 * Binds the billing screen layout to typed view references. inflate loads
 * R.layout.activity_billing and hands the root to bind. bind looks up thirteen child views by ID
 * and passes them, with the root, to the private constructor. Every field is final and set once
 * there, so a binding either holds all its views or is never created. The lookups run in a fixed
 * order and stop at the first missing ID, which is reported by resource name in a
 * NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityBillingBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. bind casts the view it receives to
   * ScrollView, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView booksTextView;

  @NonNull
  public final Button buttonRestorePurchase;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView buyOnceUseForeverTextView;

  @NonNull
  public final ImageButton finishButton;

  @NonNull
  public final TextView learnFasterWithPremiumTextView;

  @NonNull
  public final TextView masterMoreVocabularyTextView;

  @NonNull
  public final TextView noAdsOfflineAccessTextView;

  /**
   * Typed as RelativeLayout, to match the view found under R.id.outerLinerLayout.
   */
  @NonNull
  public final RelativeLayout outerLinerLayout;

  @NonNull
  public final TextView priceTexView;

  @NonNull
  public final TextView topicTextView;

  @NonNull
  public final TextView unlockAllContentTextView;

  @NonNull
  public final TextView upgradeTodayTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBillingBinding(@NonNull ScrollView rootView, @NonNull TextView booksTextView,
      @NonNull Button buttonRestorePurchase, @NonNull Button buyButton,
      @NonNull TextView buyOnceUseForeverTextView, @NonNull ImageButton finishButton,
      @NonNull TextView learnFasterWithPremiumTextView,
      @NonNull TextView masterMoreVocabularyTextView, @NonNull TextView noAdsOfflineAccessTextView,
      @NonNull RelativeLayout outerLinerLayout, @NonNull TextView priceTexView,
      @NonNull TextView topicTextView, @NonNull TextView unlockAllContentTextView,
      @NonNull TextView upgradeTodayTextView) {
    this.rootView = rootView;
    this.booksTextView = booksTextView;
    this.buttonRestorePurchase = buttonRestorePurchase;
    this.buyButton = buyButton;
    this.buyOnceUseForeverTextView = buyOnceUseForeverTextView;
    this.finishButton = finishButton;
    this.learnFasterWithPremiumTextView = learnFasterWithPremiumTextView;
    this.masterMoreVocabularyTextView = masterMoreVocabularyTextView;
    this.noAdsOfflineAccessTextView = noAdsOfflineAccessTextView;
    this.outerLinerLayout = outerLinerLayout;
    this.priceTexView = priceTexView;
    this.topicTextView = topicTextView;
    this.unlockAllContentTextView = unlockAllContentTextView;
    this.upgradeTodayTextView = upgradeTodayTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the remaining lookups and the constructor, and
    // falls through to the error path with id unchanged.
    missingId: {
      id = R.id.booksTextView;
      TextView booksTextView = rootView.findViewById(id);
      if (booksTextView == null) {
        break missingId;
      }

      id = R.id.buttonRestorePurchase;
      Button buttonRestorePurchase = rootView.findViewById(id);
      if (buttonRestorePurchase == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyOnceUseForeverTextView;
      TextView buyOnceUseForeverTextView = rootView.findViewById(id);
      if (buyOnceUseForeverTextView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      ImageButton finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.learnFasterWithPremiumTextView;
      TextView learnFasterWithPremiumTextView = rootView.findViewById(id);
      if (learnFasterWithPremiumTextView == null) {
        break missingId;
      }

      id = R.id.masterMoreVocabularyTextView;
      TextView masterMoreVocabularyTextView = rootView.findViewById(id);
      if (masterMoreVocabularyTextView == null) {
        break missingId;
      }

      id = R.id.noAdsOfflineAccessTextView;
      TextView noAdsOfflineAccessTextView = rootView.findViewById(id);
      if (noAdsOfflineAccessTextView == null) {
        break missingId;
      }

      id = R.id.outerLinerLayout;
      RelativeLayout outerLinerLayout = rootView.findViewById(id);
      if (outerLinerLayout == null) {
        break missingId;
      }

      id = R.id.priceTexView;
      TextView priceTexView = rootView.findViewById(id);
      if (priceTexView == null) {
        break missingId;
      }

      id = R.id.topicTextView;
      TextView topicTextView = rootView.findViewById(id);
      if (topicTextView == null) {
        break missingId;
      }

      id = R.id.unlockAllContentTextView;
      TextView unlockAllContentTextView = rootView.findViewById(id);
      if (unlockAllContentTextView == null) {
        break missingId;
      }

      id = R.id.upgradeTodayTextView;
      TextView upgradeTodayTextView = rootView.findViewById(id);
      if (upgradeTodayTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; a wrong root type fails at this
      // cast.
      return new ActivityBillingBinding((ScrollView) rootView, booksTextView, buttonRestorePurchase,
          buyButton, buyOnceUseForeverTextView, finishButton, learnFasterWithPremiumTextView,
          masterMoreVocabularyTextView, noAdsOfflineAccessTextView, outerLinerLayout, priceTexView,
          topicTextView, unlockAllContentTextView, upgradeTodayTextView);
    }
    // For example, if booksTextView and buttonRestorePurchase are found but buyButton is not, id
    // still holds R.id.buyButton. The message then ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
