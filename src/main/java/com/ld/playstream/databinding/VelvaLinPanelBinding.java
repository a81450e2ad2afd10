/*
 * Binds the pc_guide_panel layout, a FrameLayout root with buttons, containers and texts, to 17
 * typed final fields plus the root. inflate builds the tree without attaching, optionally adds it
 * to parent, and then calls bind. bind looks up each id in a fixed order and either passes every
 * found view to the constructor or throws a NullPointerException naming the first missing id.
 * Several fields use the RTextView and RLinearLayout types and one uses CardView. The XML elements
 * for those ids must be instances of those classes, or the assignment in bind throws
 * ClassCastException.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * VelvaLinPanelBinding 类是 pc_guide_panel.xml 布局文件的 ViewBinding 类。
 * 它提供了一种无需使用 findViewById 的方式来访问 XML 中的控件。
 */
public final class VelvaLinPanelBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to FrameLayout; after inflate it is the
   * pc_guide_panel root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView continueAnswerButton;

  @NonNull
  public final RTextView exitAnswerButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RTextView gotoSeeButton;

  @NonNull
  public final RTextView nextQuestionButton;

  @NonNull
  public final RLinearLayout nextQuestionContainer;

  /**
   * Bound from pcGuidLearnButton and typed LinearLayout, like exitButton, so both are containers
   * rather than Button views.
   */
  @NonNull
  public final LinearLayout learnButton;

  @NonNull
  public final ImageView enterCloseButton;

  @NonNull
  public final ImageView enterImage;

  @NonNull
  public final LinearLayout exitButton;

  @NonNull
  public final LinearLayout exitTipsContainer;

  @NonNull
  public final FrameLayout masterEnter;

  @NonNull
  public final RTextView questionText;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final CardView questionCardWrapper;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final TextView subTitleText;

  /**
   * Assigns each argument as given, with no null checks; bind supplies only views it found, in the
   * parameter order shown here.
   */
  public VelvaLinPanelBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView continueAnswerButton, @NonNull RTextView exitAnswerButton,
      @NonNull FrameLayout fragmentContainer, @NonNull RTextView gotoSeeButton,
      @NonNull RTextView nextQuestionButton, @NonNull RLinearLayout nextQuestionContainer,
      @NonNull LinearLayout learnButton, @NonNull ImageView enterCloseButton,
      @NonNull ImageView enterImage, @NonNull LinearLayout exitButton,
      @NonNull LinearLayout exitTipsContainer, @NonNull FrameLayout masterEnter,
      @NonNull RTextView questionText, @NonNull LinearLayout questionContainer,
      @NonNull CardView questionCardWrapper, @NonNull LinearLayout successContainer,
      @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.continueAnswerButton = continueAnswerButton;
    this.exitAnswerButton = exitAnswerButton;
    this.fragmentContainer = fragmentContainer;
    this.gotoSeeButton = gotoSeeButton;
    this.nextQuestionButton = nextQuestionButton;
    this.nextQuestionContainer = nextQuestionContainer;
    this.learnButton = learnButton;
    this.enterCloseButton = enterCloseButton;
    this.enterImage = enterImage;
    this.exitButton = exitButton;
    this.exitTipsContainer = exitTipsContainer;
    this.masterEnter = masterEnter;
    this.questionText = questionText;
    this.questionContainer = questionContainer;
    this.questionCardWrapper = questionCardWrapper;
    this.successContainer = successContainer;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelvaLinPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelvaLinPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the pc_guide_panel root, then attaches by
    // hand; with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pc_guide_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelvaLinPanelBinding bind(@NonNull View rootView) {
    // Records the id being searched, so after a break it names the missing view; with 17 lookups
    // in order, a missing continueAnswer is reported before any later id.
    int id;
    missingId: {
      // Several fields are named differently from their IDs, so match by ID when renaming in the
      // XML: continueAnswer becomes continueAnswerButton and velvaLinQuestion becomes questionText.
      id = R.id.continueAnswer;
      RTextView continueAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAnswerButton == null) {
        break missingId;
      }

      id = R.id.exitAnswer;
      RTextView exitAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (exitAnswerButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gotoSee;
      RTextView gotoSeeButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoSeeButton == null) {
        break missingId;
      }

      id = R.id.nextQuestion;
      RTextView nextQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionButton == null) {
        break missingId;
      }

      // This container is an RLinearLayout, not a plain LinearLayout like the other containers, so
      // the XML element must use that class.
      id = R.id.nextQuestionContainer;
      RLinearLayout nextQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionContainer == null) {
        break missingId;
      }

      id = R.id.pcGuidLearnButton;
      LinearLayout learnButton = ViewBindings.findChildViewById(rootView, id);
      if (learnButton == null) {
        break missingId;
      }

      id = R.id.velvaLinEnterClose;
      ImageView enterCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCloseButton == null) {
        break missingId;
      }

      id = R.id.velvaLinEnterImg;
      ImageView enterImage = ViewBindings.findChildViewById(rootView, id);
      if (enterImage == null) {
        break missingId;
      }

      id = R.id.velvaLinExitButton;
      LinearLayout exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.velvaLinExitTipsContainer;
      LinearLayout exitTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitTipsContainer == null) {
        break missingId;
      }

      id = R.id.velvaLinMasterEnter;
      FrameLayout masterEnter = ViewBindings.findChildViewById(rootView, id);
      if (masterEnter == null) {
        break missingId;
      }

      id = R.id.velvaLinQuestion;
      RTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.velvaLinQuestionContainer;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      // velvaLinQuestionContainerWrapper is bound as questionCardWrapper and must be a CardView in
      // the XML.
      id = R.id.velvaLinQuestionContainerWrapper;
      CardView questionCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (questionCardWrapper == null) {
        break missingId;
      }

      id = R.id.velvaLinSuccessContainer;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The root is cast to FrameLayout here, so a
      // root of another class throws ClassCastException even though every child was found.
      // Arguments follow the constructor's order; several share RTextView or LinearLayout, so a
      // swapped pair would still compile.
      return new VelvaLinPanelBinding((FrameLayout) rootView, continueAnswerButton, exitAnswerButton,
          fragmentContainer, gotoSeeButton, nextQuestionButton, nextQuestionContainer, learnButton,
          enterCloseButton, enterImage, exitButton, exitTipsContainer, masterEnter, questionText,
          questionContainer, questionCardWrapper, successContainer, subTitleText);
    }
    // Converts the saved id into its resource name, for example ending in id/subTitle when only
    // the last lookup fails, and raises that as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
