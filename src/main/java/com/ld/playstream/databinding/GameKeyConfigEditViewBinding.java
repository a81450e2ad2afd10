/*
 * Binds the game_key_config_edit_view layout to typed, named view references. The inflate methods
 * build the view tree with a LayoutInflater and pass its root to bind. bind looks up each required
 * child by resource id, stops at the first one that is absent, and otherwise passes every child to
 * the constructor. The resulting object holds each child as a final field of its widget type, and
 * getRoot returns the root FrameLayout. Construction is all or nothing: an absent child makes bind
 * throw before any instance exists, and a child of the wrong class fails its cast during the
 * lookup.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds one public final reference per looked-up view, set once in the constructor and never
 * reassigned, so a binding stays tied to the single tree it was built from. Callers can read the
 * fields but not replace them; the views themselves stay mutable. The public constructor does no
 * lookup or check of its own, so only bind and the inflate methods guarantee that every field
 * comes from the same tree and that none is missing.
 */
public final class GameKeyConfigEditViewBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value returned by getRoot. bind casts its argument to
   * FrameLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.add_group_key, the first id bind tries. If it is absent, the exception names
   * it and no later id is checked.
   */
  @NonNull
  public final TextView addGroupKey;

  @NonNull
  public final TextView addJoypadGroupKey;

  @NonNull
  public final TextView addJoypadKey;

  @NonNull
  public final TextView addKey;

  /**
   * Filled from R.id.add_skill_ring. addSkillRingTips below is a separate lookup under
   * add_skill_ring_tips that runs right after this one, so either can be the one reported missing.
   */
  @NonNull
  public final TextView addSkillRing;

  @NonNull
  public final TextView addSkillRingTips;

  @NonNull
  public final LinearLayout autoHideContainer;

  /**
   * Declared as the framework android.widget.Switch. The view under R.id.auto_hide_key must be
   * that class or a subclass, or bind fails with ClassCastException at that lookup instead of
   * reporting a missing view.
   */
  @NonNull
  public final Switch autoHideKey;

  @NonNull
  public final TextView clear;

  /**
   * Filled from R.id.close. The other close fields (combineKeyClose, editKeyClose, inputClose,
   * replaceKeyClose, skillRingClose) each come from their own id, so each must exist separately in
   * the layout.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout combineContainer;

  @NonNull
  public final ImageView combineKeyClose;

  @NonNull
  public final TextView combineKeySave;

  /**
   * Its id is written in camel case, R.id.commonKey, and the two related ids are
   * commonKey_container and commonKey_under. A missing-view message for these shows the id names
   * in that form, not in the underscore form that most other ids use.
   */
  @NonNull
  public final TextView commonKey;

  @NonNull
  public final LinearLayout commonKeyContainer;

  @NonNull
  public final ImageView commonKeyUnder;

  /**
   * Typed as android.widget.Space, so the view under R.id.container_space must be a Space or a
   * subclass of it.
   */
  @NonNull
  public final Space containerSpace;

  /**
   * Typed as RTextView from com.ruffian.library.widget, not a plain TextView. The view at
   * R.id.content must be that class, and a plain TextView there fails the cast in bind.
   */
  @NonNull
  public final RTextView content;

  @NonNull
  public final TextView del;

  /**
   * A FrameLayout under R.id.delay_input_container. It is distinct from inputContainer and
   * inputContentContainer, which each need their own id.
   */
  @NonNull
  public final FrameLayout delayInputContainer;

  @NonNull
  public final LinearLayout descShowOnlyLayout;

  @NonNull
  public final TextView directionClick;

  /**
   * An EditText, so the view at R.id.edit_config_name must be an EditText or a subclass; a plain
   * TextView there fails the cast.
   */
  @NonNull
  public final EditText editConfigName;

  @NonNull
  public final ImageView editKeyClose;

  /**
   * ImageView from R.id.gamepad_ltrb. gamepadWasd is a separate lookup that follows it, so the
   * layout must provide both.
   */
  @NonNull
  public final ImageView gamepadLtrb;

  @NonNull
  public final ImageView gamepadWasd;

  @NonNull
  public final LinearLayout headerEditKey;

  /**
   * The only header field typed as FrameLayout; headerEditKey, headerNormal and headerSkillRing
   * are LinearLayouts. A change of container class in the layout has to be matched here.
   */
  @NonNull
  public final FrameLayout headerKeyImageContainer;

  @NonNull
  public final LinearLayout headerNormal;

  @NonNull
  public final LinearLayout headerSkillRing;

  @NonNull
  public final ImageView hideEditHeader;

  @NonNull
  public final ImageView inputClose;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final FrameLayout inputContentContainer;

  @NonNull
  public final LinearLayout inputKeyMouseTab;

  /**
   * inputNew and inputOld are both FrameLayouts with their own ids, input_new and input_old. bind
   * checks input_new first.
   */
  @NonNull
  public final FrameLayout inputNew;

  @NonNull
  public final FrameLayout inputOld;

  @NonNull
  public final TextView inputReplace;

  @NonNull
  public final LinearLayout inputReplaceContainer;

  @NonNull
  public final TextView inputSave;

  @NonNull
  public final TextView inputTips;

  @NonNull
  public final TextView itemDel;

  @NonNull
  public final TextView itemReplace;

  /**
   * Typed as TextView, while joystickContainer, joystickGroupkeyContainer and
   * joystickRockerContainer are FrameLayouts and the two under fields are ImageViews. Each must
   * match the class the layout declares under its id.
   */
  @NonNull
  public final TextView joystick;

  @NonNull
  public final FrameLayout joystickContainer;

  @NonNull
  public final FrameLayout joystickGroupkeyContainer;

  @NonNull
  public final TextView joystickRocker;

  @NonNull
  public final FrameLayout joystickRockerContainer;

  @NonNull
  public final ImageView joystickRockerUnder;

  @NonNull
  public final ImageView joystickUnder;

  @NonNull
  public final LinearLayout keyConfigActions;

  /**
   * A second framework Switch, from R.id.key_dark, under the same class rule as autoHideKey and
   * showKeyDescOnly.
   */
  @NonNull
  public final Switch keyDark;

  /**
   * An EditText from R.id.key_name, the second editable field beside editConfigName.
   */
  @NonNull
  public final EditText keyName;

  @NonNull
  public final LinearLayout keySensitivityLayout;

  @NonNull
  public final LinearLayout keySensitivitySeekbarLayout;

  /**
   * Another RTextView, like content. The view at R.id.key_view_style must be that library class.
   */
  @NonNull
  public final RTextView keyViewStyle;

  @NonNull
  public final TextView keyboard;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final ImageView keyboardUnder;

  /**
   * line1 through line6 are six LinearLayouts with ids line1 to line6. bind checks them in numeric
   * order right after keyboard_under, so with several absent the lowest number is the one
   * reported.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final LinearLayout midKeyboardContainer;

  @NonNull
  public final TextView moba;

  @NonNull
  public final LinearLayout mobaContainer;

  @NonNull
  public final ImageView mobaUnder;

  @NonNull
  public final TextView mouse;

  @NonNull
  public final LinearLayout mouseContainer;

  @NonNull
  public final ImageView mouseUnder;

  /**
   * ImageView from R.id.mouse_wheel. It comes right after mouse_under and before move_bar in the
   * lookup sequence.
   */
  @NonNull
  public final ImageView mouseWheel;

  /**
   * ImageView from R.id.move_bar. It is looked up before moveable_key because bind runs in id-name
   * order and the underscore in move_bar sorts before the letter a.
   */
  @NonNull
  public final ImageView moveBar;

  @NonNull
  public final LinearLayout moveableKey;

  @NonNull
  public final LinearLayout moveableKeyContainer;

  @NonNull
  public final TextView moveableKeyText;

  @NonNull
  public final TextView normalClick;

  @NonNull
  public final LinearLayout numKeyboardContainer;

  @NonNull
  public final TextView pressClick;

  /**
   * The only field typed as Button. The view at R.id.question_btn must be a Button or a subclass
   * of it.
   */
  @NonNull
  public final Button questionBtn;

  /**
   * An androidx RecyclerView from R.id.recycle_view_combine. The binding only holds the reference
   * and sets nothing on it.
   */
  @NonNull
  public final RecyclerView recycleViewCombine;

  @NonNull
  public final TextView releaseClick;

  @NonNull
  public final ImageView replaceKeyClose;

  /**
   * One of four SeekBars. In bind, each is followed by a TextView whose id adds _value, for
   * example seekbar_key_alpha then seekbar_key_alpha_value, and the two are separate lookups that
   * can fail on their own.
   */
  @NonNull
  public final SeekBar seekbarKeyAlpha;

  /**
   * TextView from R.id.seekbar_key_alpha_value. Nothing in this class links it to seekbarKeyAlpha,
   * so keeping the two in step is up to the code that uses the binding.
   */
  @NonNull
  public final TextView seekbarKeyAlphaValue;

  /**
   * SeekBar from R.id.seekbar_key_sensitivity_x. Its Y counterpart and the two value TextViews
   * come right after it in the lookup sequence.
   */
  @NonNull
  public final SeekBar seekbarKeySensitivityX;

  @NonNull
  public final TextView seekbarKeySensitivityXValue;

  @NonNull
  public final SeekBar seekbarKeySensitivityY;

  @NonNull
  public final TextView seekbarKeySensitivityYValue;

  /**
   * SeekBar from R.id.seekbar_key_size, the last of the four SeekBar lookups, followed by
   * seekbar_key_size_value.
   */
  @NonNull
  public final SeekBar seekbarKeySize;

  @NonNull
  public final TextView seekbarKeySizeValue;

  @NonNull
  public final ImageView showEditHeader;

  /**
   * Framework Switch from R.id.show_key_desc_only, the third Switch in the binding, under the same
   * class rule as the others.
   */
  @NonNull
  public final Switch showKeyDescOnly;

  /**
   * Filled from R.id.sill_ring_wheel, whose id name differs from the field name. Because lookups
   * follow id-name order, it is checked before skill_ring_close, and a failure names
   * sill_ring_wheel.
   */
  @NonNull
  public final TextView skillRingWheel;

  /**
   * ImageView from R.id.skill_ring_close, the first of the skill_ring_ ids that bind checks.
   */
  @NonNull
  public final ImageView skillRingClose;

  /**
   * A FrameLayout under R.id.skill_ring_guild; the neighbouring skillRingKeyType is a
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout skillRingGuild;

  @NonNull
  public final LinearLayout skillRingKeyType;

  @NonNull
  public final TextView skillRingMenu;

  @NonNull
  public final ImageView skillRingQue;

  @NonNull
  public final TextView skillRingSave;

  /**
   * TextView from R.id.tv_key_sensitivity, the second-to-last lookup.
   */
  @NonNull
  public final TextView tvKeySensitivity;

  /**
   * From R.id.view_control, the last id bind checks. A missing-view message naming it means every
   * earlier child was found.
   */
  @NonNull
  public final TextView viewControl;

  public GameKeyConfigEditViewBinding(@NonNull FrameLayout rootView, @NonNull TextView addGroupKey,
      @NonNull TextView addJoypadGroupKey, @NonNull TextView addJoypadKey,
      @NonNull TextView addKey, @NonNull TextView addSkillRing, @NonNull TextView addSkillRingTips,
      @NonNull LinearLayout autoHideContainer, @NonNull Switch autoHideKey, @NonNull TextView clear,
      @NonNull ImageView close, @NonNull FrameLayout combineContainer,
      @NonNull ImageView combineKeyClose, @NonNull TextView combineKeySave,
      @NonNull TextView commonKey, @NonNull LinearLayout commonKeyContainer,
      @NonNull ImageView commonKeyUnder, @NonNull Space containerSpace, @NonNull RTextView content,
      @NonNull TextView del, @NonNull FrameLayout delayInputContainer,
      @NonNull LinearLayout descShowOnlyLayout, @NonNull TextView directionClick,
      @NonNull EditText editConfigName, @NonNull ImageView editKeyClose,
      @NonNull ImageView gamepadLtrb, @NonNull ImageView gamepadWasd,
      @NonNull LinearLayout headerEditKey, @NonNull FrameLayout headerKeyImageContainer,
      @NonNull LinearLayout headerNormal, @NonNull LinearLayout headerSkillRing,
      @NonNull ImageView hideEditHeader, @NonNull ImageView inputClose,
      @NonNull FrameLayout inputContainer, @NonNull FrameLayout inputContentContainer,
      @NonNull LinearLayout inputKeyMouseTab, @NonNull FrameLayout inputNew,
      @NonNull FrameLayout inputOld, @NonNull TextView inputReplace,
      @NonNull LinearLayout inputReplaceContainer, @NonNull TextView inputSave,
      @NonNull TextView inputTips, @NonNull TextView itemDel, @NonNull TextView itemReplace,
      @NonNull TextView joystick, @NonNull FrameLayout joystickContainer,
      @NonNull FrameLayout joystickGroupkeyContainer, @NonNull TextView joystickRocker,
      @NonNull FrameLayout joystickRockerContainer, @NonNull ImageView joystickRockerUnder,
      @NonNull ImageView joystickUnder, @NonNull LinearLayout keyConfigActions,
      @NonNull Switch keyDark, @NonNull EditText keyName,
      @NonNull LinearLayout keySensitivityLayout,
      @NonNull LinearLayout keySensitivitySeekbarLayout, @NonNull RTextView keyViewStyle,
      @NonNull TextView keyboard, @NonNull LinearLayout keyboardContainer,
      @NonNull ImageView keyboardUnder, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout line4, @NonNull LinearLayout line5,
      @NonNull LinearLayout line6, @NonNull LinearLayout midKeyboardContainer,
      @NonNull TextView moba, @NonNull LinearLayout mobaContainer, @NonNull ImageView mobaUnder,
      @NonNull TextView mouse, @NonNull LinearLayout mouseContainer,
      @NonNull ImageView mouseUnder, @NonNull ImageView mouseWheel, @NonNull ImageView moveBar,
      @NonNull LinearLayout moveableKey, @NonNull LinearLayout moveableKeyContainer,
      @NonNull TextView moveableKeyText, @NonNull TextView normalClick,
      @NonNull LinearLayout numKeyboardContainer, @NonNull TextView pressClick,
      @NonNull Button questionBtn, @NonNull RecyclerView recycleViewCombine,
      @NonNull TextView releaseClick, @NonNull ImageView replaceKeyClose,
      @NonNull SeekBar seekbarKeyAlpha, @NonNull TextView seekbarKeyAlphaValue,
      @NonNull SeekBar seekbarKeySensitivityX, @NonNull TextView seekbarKeySensitivityXValue,
      @NonNull SeekBar seekbarKeySensitivityY, @NonNull TextView seekbarKeySensitivityYValue,
      @NonNull SeekBar seekbarKeySize, @NonNull TextView seekbarKeySizeValue,
      @NonNull ImageView showEditHeader, @NonNull Switch showKeyDescOnly,
      @NonNull TextView skillRingWheel, @NonNull ImageView skillRingClose,
      @NonNull FrameLayout skillRingGuild, @NonNull LinearLayout skillRingKeyType,
      @NonNull TextView skillRingMenu, @NonNull ImageView skillRingQue,
      @NonNull TextView skillRingSave, @NonNull TextView tvKeySensitivity,
      @NonNull TextView viewControl) {
    // Every field is final, so each must be assigned exactly once in this constructor or the class
    // will not compile. Adding a view means adding a field, a parameter, an assignment and a
    // lookup in bind.
    this.rootView = rootView;
    this.addGroupKey = addGroupKey;
    this.addJoypadGroupKey = addJoypadGroupKey;
    this.addJoypadKey = addJoypadKey;
    this.addKey = addKey;
    this.addSkillRing = addSkillRing;
    this.addSkillRingTips = addSkillRingTips;
    this.autoHideContainer = autoHideContainer;
    this.autoHideKey = autoHideKey;
    this.clear = clear;
    this.close = close;
    this.combineContainer = combineContainer;
    this.combineKeyClose = combineKeyClose;
    this.combineKeySave = combineKeySave;
    this.commonKey = commonKey;
    this.commonKeyContainer = commonKeyContainer;
    this.commonKeyUnder = commonKeyUnder;
    this.containerSpace = containerSpace;
    this.content = content;
    this.del = del;
    this.delayInputContainer = delayInputContainer;
    this.descShowOnlyLayout = descShowOnlyLayout;
    this.directionClick = directionClick;
    this.editConfigName = editConfigName;
    this.editKeyClose = editKeyClose;
    this.gamepadLtrb = gamepadLtrb;
    this.gamepadWasd = gamepadWasd;
    this.headerEditKey = headerEditKey;
    this.headerKeyImageContainer = headerKeyImageContainer;
    this.headerNormal = headerNormal;
    this.headerSkillRing = headerSkillRing;
    this.hideEditHeader = hideEditHeader;
    this.inputClose = inputClose;
    this.inputContainer = inputContainer;
    this.inputContentContainer = inputContentContainer;
    this.inputKeyMouseTab = inputKeyMouseTab;
    this.inputNew = inputNew;
    this.inputOld = inputOld;
    this.inputReplace = inputReplace;
    this.inputReplaceContainer = inputReplaceContainer;
    this.inputSave = inputSave;
    this.inputTips = inputTips;
    this.itemDel = itemDel;
    this.itemReplace = itemReplace;
    this.joystick = joystick;
    this.joystickContainer = joystickContainer;
    this.joystickGroupkeyContainer = joystickGroupkeyContainer;
    this.joystickRocker = joystickRocker;
    this.joystickRockerContainer = joystickRockerContainer;
    this.joystickRockerUnder = joystickRockerUnder;
    this.joystickUnder = joystickUnder;
    this.keyConfigActions = keyConfigActions;
    this.keyDark = keyDark;
    this.keyName = keyName;
    this.keySensitivityLayout = keySensitivityLayout;
    this.keySensitivitySeekbarLayout = keySensitivitySeekbarLayout;
    this.keyViewStyle = keyViewStyle;
    this.keyboard = keyboard;
    this.keyboardContainer = keyboardContainer;
    this.keyboardUnder = keyboardUnder;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.midKeyboardContainer = midKeyboardContainer;
    this.moba = moba;
    this.mobaContainer = mobaContainer;
    this.mobaUnder = mobaUnder;
    this.mouse = mouse;
    this.mouseContainer = mouseContainer;
    this.mouseUnder = mouseUnder;
    this.mouseWheel = mouseWheel;
    this.moveBar = moveBar;
    this.moveableKey = moveableKey;
    this.moveableKeyContainer = moveableKeyContainer;
    this.moveableKeyText = moveableKeyText;
    this.normalClick = normalClick;
    this.numKeyboardContainer = numKeyboardContainer;
    this.pressClick = pressClick;
    this.questionBtn = questionBtn;
    this.recycleViewCombine = recycleViewCombine;
    this.releaseClick = releaseClick;
    this.replaceKeyClose = replaceKeyClose;
    this.seekbarKeyAlpha = seekbarKeyAlpha;
    this.seekbarKeyAlphaValue = seekbarKeyAlphaValue;
    this.seekbarKeySensitivityX = seekbarKeySensitivityX;
    this.seekbarKeySensitivityXValue = seekbarKeySensitivityXValue;
    this.seekbarKeySensitivityY = seekbarKeySensitivityY;
    this.seekbarKeySensitivityYValue = seekbarKeySensitivityYValue;
    this.seekbarKeySize = seekbarKeySize;
    this.seekbarKeySizeValue = seekbarKeySizeValue;
    this.showEditHeader = showEditHeader;
    this.showKeyDescOnly = showKeyDescOnly;
    this.skillRingWheel = skillRingWheel;
    this.skillRingClose = skillRingClose;
    this.skillRingGuild = skillRingGuild;
    this.skillRingKeyType = skillRingKeyType;
    this.skillRingMenu = skillRingMenu;
    this.skillRingQue = skillRingQue;
    this.skillRingSave = skillRingSave;
    this.tvKeySensitivity = tvKeySensitivity;
    this.viewControl = viewControl;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout stored at construction. The narrower return
   * type lets callers use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With no parent, the root's layout attributes have no
   * parent to build LayoutParams from, so the container that later receives the view decides its
   * layout.
   */
  @NonNull
  public static GameKeyConfigEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent has to be false here, because the null parent leaves nothing to add the root
    // to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and then binds. Passing a parent
   * while attachToParent is false still shapes the root's LayoutParams without attaching it.
   */
  @NonNull
  public static GameKeyConfigEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asks to attach. The parent is still
    // passed so the root gets LayoutParams of the parent's kind. Attaching by hand below keeps the
    // return value the layout's own root; with attachToRoot true, inflate would return parent
    // instead, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.game_key_config_edit_view, parent, false);
    // When the flag is true, parent must be non-null, because the root is added to it directly.
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws for a missing child, the root
      // stays in parent.
      parent.addView(root);
    }
    // The returned binding wraps the same root that was inflated, whether or not it was attached.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that is already inflated, from inflate or elsewhere. rootView
   * must be a FrameLayout that contains every id listed below with the declared widget classes.
   * Nothing is cached, so calling it twice on one tree yields two bindings that share the same
   * views.
   */
  @NonNull
  public static GameKeyConfigEditViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // break missingId jumps to the first statement after this labeled block and skips the
    // constructor call. The only other way out is the return, so reaching the code after the block
    // always means a lookup failed.
    missingId: {
      // Each step stores the id, then looks it up, then breaks on null, and that order is what
      // makes the error name the right view. Example: if add_group_key is found but
      // add_joypad_group_key is not, id holds R.id.add_joypad_group_key at the break and the
      // message names it.
      id = R.id.add_group_key;
      // findChildViewById returns null when it finds no view with the id. Its result is cast to
      // the declared local type, so a view of another class fails here with ClassCastException
      // rather than being reported as missing.
      TextView addGroupKey = ViewBindings.findChildViewById(rootView, id);
      if (addGroupKey == null) {
        break missingId;
      }

      id = R.id.add_joypad_group_key;
      TextView addJoypadGroupKey = ViewBindings.findChildViewById(rootView, id);
      if (addJoypadGroupKey == null) {
        break missingId;
      }

      id = R.id.add_joypad_key;
      TextView addJoypadKey = ViewBindings.findChildViewById(rootView, id);
      if (addJoypadKey == null) {
        break missingId;
      }

      id = R.id.add_key;
      TextView addKey = ViewBindings.findChildViewById(rootView, id);
      if (addKey == null) {
        break missingId;
      }

      id = R.id.add_skill_ring;
      TextView addSkillRing = ViewBindings.findChildViewById(rootView, id);
      if (addSkillRing == null) {
        break missingId;
      }

      id = R.id.add_skill_ring_tips;
      TextView addSkillRingTips = ViewBindings.findChildViewById(rootView, id);
      if (addSkillRingTips == null) {
        break missingId;
      }

      id = R.id.auto_hide_container;
      LinearLayout autoHideContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoHideContainer == null) {
        break missingId;
      }

      id = R.id.auto_hide_key;
      Switch autoHideKey = ViewBindings.findChildViewById(rootView, id);
      if (autoHideKey == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.combine_container;
      FrameLayout combineContainer = ViewBindings.findChildViewById(rootView, id);
      if (combineContainer == null) {
        break missingId;
      }

      id = R.id.combine_key_close;
      ImageView combineKeyClose = ViewBindings.findChildViewById(rootView, id);
      if (combineKeyClose == null) {
        break missingId;
      }

      id = R.id.combine_key_save;
      TextView combineKeySave = ViewBindings.findChildViewById(rootView, id);
      if (combineKeySave == null) {
        break missingId;
      }

      // This id is in camel case, so a failure here reports commonKey, and the next two lookups
      // report commonKey_container and commonKey_under.
      id = R.id.commonKey;
      TextView commonKey = ViewBindings.findChildViewById(rootView, id);
      if (commonKey == null) {
        break missingId;
      }

      id = R.id.commonKey_container;
      LinearLayout commonKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonKeyContainer == null) {
        break missingId;
      }

      id = R.id.commonKey_under;
      ImageView commonKeyUnder = ViewBindings.findChildViewById(rootView, id);
      if (commonKeyUnder == null) {
        break missingId;
      }

      id = R.id.container_space;
      Space containerSpace = ViewBindings.findChildViewById(rootView, id);
      if (containerSpace == null) {
        break missingId;
      }

      // The result is assigned to an RTextView local, so a plain TextView under R.id.content fails
      // this cast.
      id = R.id.content;
      RTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.delay_input_container;
      FrameLayout delayInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayInputContainer == null) {
        break missingId;
      }

      id = R.id.desc_show_only_layout;
      LinearLayout descShowOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (descShowOnlyLayout == null) {
        break missingId;
      }

      id = R.id.direction_click;
      TextView directionClick = ViewBindings.findChildViewById(rootView, id);
      if (directionClick == null) {
        break missingId;
      }

      id = R.id.edit_config_name;
      EditText editConfigName = ViewBindings.findChildViewById(rootView, id);
      if (editConfigName == null) {
        break missingId;
      }

      id = R.id.edit_key_close;
      ImageView editKeyClose = ViewBindings.findChildViewById(rootView, id);
      if (editKeyClose == null) {
        break missingId;
      }

      id = R.id.gamepad_ltrb;
      ImageView gamepadLtrb = ViewBindings.findChildViewById(rootView, id);
      if (gamepadLtrb == null) {
        break missingId;
      }

      id = R.id.gamepad_wasd;
      ImageView gamepadWasd = ViewBindings.findChildViewById(rootView, id);
      if (gamepadWasd == null) {
        break missingId;
      }

      id = R.id.header_edit_key;
      LinearLayout headerEditKey = ViewBindings.findChildViewById(rootView, id);
      if (headerEditKey == null) {
        break missingId;
      }

      id = R.id.header_key_image_container;
      FrameLayout headerKeyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerKeyImageContainer == null) {
        break missingId;
      }

      id = R.id.header_normal;
      LinearLayout headerNormal = ViewBindings.findChildViewById(rootView, id);
      if (headerNormal == null) {
        break missingId;
      }

      id = R.id.header_skill_ring;
      LinearLayout headerSkillRing = ViewBindings.findChildViewById(rootView, id);
      if (headerSkillRing == null) {
        break missingId;
      }

      id = R.id.hide_edit_header;
      ImageView hideEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (hideEditHeader == null) {
        break missingId;
      }

      id = R.id.input_close;
      ImageView inputClose = ViewBindings.findChildViewById(rootView, id);
      if (inputClose == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_content_container;
      FrameLayout inputContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContentContainer == null) {
        break missingId;
      }

      id = R.id.input_key_mouse_tab;
      LinearLayout inputKeyMouseTab = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyMouseTab == null) {
        break missingId;
      }

      id = R.id.input_new;
      FrameLayout inputNew = ViewBindings.findChildViewById(rootView, id);
      if (inputNew == null) {
        break missingId;
      }

      id = R.id.input_old;
      FrameLayout inputOld = ViewBindings.findChildViewById(rootView, id);
      if (inputOld == null) {
        break missingId;
      }

      id = R.id.input_replace;
      TextView inputReplace = ViewBindings.findChildViewById(rootView, id);
      if (inputReplace == null) {
        break missingId;
      }

      id = R.id.input_replace_container;
      LinearLayout inputReplaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputReplaceContainer == null) {
        break missingId;
      }

      id = R.id.input_save;
      TextView inputSave = ViewBindings.findChildViewById(rootView, id);
      if (inputSave == null) {
        break missingId;
      }

      id = R.id.input_tips;
      TextView inputTips = ViewBindings.findChildViewById(rootView, id);
      if (inputTips == null) {
        break missingId;
      }

      id = R.id.item_del;
      TextView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_replace;
      TextView itemReplace = ViewBindings.findChildViewById(rootView, id);
      if (itemReplace == null) {
        break missingId;
      }

      id = R.id.joystick;
      TextView joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      id = R.id.joystick_container;
      FrameLayout joystickContainer = ViewBindings.findChildViewById(rootView, id);
      if (joystickContainer == null) {
        break missingId;
      }

      id = R.id.joystick_groupkey_container;
      FrameLayout joystickGroupkeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (joystickGroupkeyContainer == null) {
        break missingId;
      }

      id = R.id.joystick_rocker;
      TextView joystickRocker = ViewBindings.findChildViewById(rootView, id);
      if (joystickRocker == null) {
        break missingId;
      }

      id = R.id.joystick_rocker_container;
      FrameLayout joystickRockerContainer = ViewBindings.findChildViewById(rootView, id);
      if (joystickRockerContainer == null) {
        break missingId;
      }

      id = R.id.joystick_rocker_under;
      ImageView joystickRockerUnder = ViewBindings.findChildViewById(rootView, id);
      if (joystickRockerUnder == null) {
        break missingId;
      }

      id = R.id.joystick_under;
      ImageView joystickUnder = ViewBindings.findChildViewById(rootView, id);
      if (joystickUnder == null) {
        break missingId;
      }

      id = R.id.key_config_actions;
      LinearLayout keyConfigActions = ViewBindings.findChildViewById(rootView, id);
      if (keyConfigActions == null) {
        break missingId;
      }

      id = R.id.key_dark;
      Switch keyDark = ViewBindings.findChildViewById(rootView, id);
      if (keyDark == null) {
        break missingId;
      }

      id = R.id.key_name;
      EditText keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      id = R.id.key_sensitivity_layout;
      LinearLayout keySensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (keySensitivityLayout == null) {
        break missingId;
      }

      id = R.id.key_sensitivity_seekbar_layout;
      LinearLayout keySensitivitySeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (keySensitivitySeekbarLayout == null) {
        break missingId;
      }

      id = R.id.key_view_style;
      RTextView keyViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (keyViewStyle == null) {
        break missingId;
      }

      id = R.id.keyboard;
      TextView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      LinearLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_under;
      ImageView keyboardUnder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUnder == null) {
        break missingId;
      }

      // The six line ids are checked one after another; if line1 is absent, the message names
      // line1 even when line2 to line6 are absent too.
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.mid_keyboard_container;
      LinearLayout midKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (midKeyboardContainer == null) {
        break missingId;
      }

      id = R.id.moba;
      TextView moba = ViewBindings.findChildViewById(rootView, id);
      if (moba == null) {
        break missingId;
      }

      id = R.id.moba_container;
      LinearLayout mobaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobaContainer == null) {
        break missingId;
      }

      id = R.id.moba_under;
      ImageView mobaUnder = ViewBindings.findChildViewById(rootView, id);
      if (mobaUnder == null) {
        break missingId;
      }

      id = R.id.mouse;
      TextView mouse = ViewBindings.findChildViewById(rootView, id);
      if (mouse == null) {
        break missingId;
      }

      id = R.id.mouse_container;
      LinearLayout mouseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mouseContainer == null) {
        break missingId;
      }

      id = R.id.mouse_under;
      ImageView mouseUnder = ViewBindings.findChildViewById(rootView, id);
      if (mouseUnder == null) {
        break missingId;
      }

      id = R.id.mouse_wheel;
      ImageView mouseWheel = ViewBindings.findChildViewById(rootView, id);
      if (mouseWheel == null) {
        break missingId;
      }

      id = R.id.move_bar;
      ImageView moveBar = ViewBindings.findChildViewById(rootView, id);
      if (moveBar == null) {
        break missingId;
      }

      id = R.id.moveable_key;
      LinearLayout moveableKey = ViewBindings.findChildViewById(rootView, id);
      if (moveableKey == null) {
        break missingId;
      }

      id = R.id.moveable_key_container;
      LinearLayout moveableKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moveableKeyContainer == null) {
        break missingId;
      }

      id = R.id.moveable_key_text;
      TextView moveableKeyText = ViewBindings.findChildViewById(rootView, id);
      if (moveableKeyText == null) {
        break missingId;
      }

      id = R.id.normal_click;
      TextView normalClick = ViewBindings.findChildViewById(rootView, id);
      if (normalClick == null) {
        break missingId;
      }

      id = R.id.num_keyboard_container;
      LinearLayout numKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardContainer == null) {
        break missingId;
      }

      id = R.id.press_click;
      TextView pressClick = ViewBindings.findChildViewById(rootView, id);
      if (pressClick == null) {
        break missingId;
      }

      // The only lookup assigned to a Button local, so a different widget class here fails the
      // cast.
      id = R.id.question_btn;
      Button questionBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionBtn == null) {
        break missingId;
      }

      id = R.id.recycle_view_combine;
      RecyclerView recycleViewCombine = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCombine == null) {
        break missingId;
      }

      id = R.id.release_click;
      TextView releaseClick = ViewBindings.findChildViewById(rootView, id);
      if (releaseClick == null) {
        break missingId;
      }

      id = R.id.replace_key_close;
      ImageView replaceKeyClose = ViewBindings.findChildViewById(rootView, id);
      if (replaceKeyClose == null) {
        break missingId;
      }

      // Each SeekBar lookup is immediately followed by the lookup of its _value TextView, so the
      // four pairs are checked in sequence.
      id = R.id.seekbar_key_alpha;
      SeekBar seekbarKeyAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeyAlpha == null) {
        break missingId;
      }

      id = R.id.seekbar_key_alpha_value;
      TextView seekbarKeyAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeyAlphaValue == null) {
        break missingId;
      }

      id = R.id.seekbar_key_sensitivity_x;
      SeekBar seekbarKeySensitivityX = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeySensitivityX == null) {
        break missingId;
      }

      id = R.id.seekbar_key_sensitivity_x_value;
      TextView seekbarKeySensitivityXValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeySensitivityXValue == null) {
        break missingId;
      }

      id = R.id.seekbar_key_sensitivity_y;
      SeekBar seekbarKeySensitivityY = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeySensitivityY == null) {
        break missingId;
      }

      id = R.id.seekbar_key_sensitivity_y_value;
      TextView seekbarKeySensitivityYValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeySensitivityYValue == null) {
        break missingId;
      }

      id = R.id.seekbar_key_size;
      SeekBar seekbarKeySize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeySize == null) {
        break missingId;
      }

      id = R.id.seekbar_key_size_value;
      TextView seekbarKeySizeValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarKeySizeValue == null) {
        break missingId;
      }

      id = R.id.show_edit_header;
      ImageView showEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (showEditHeader == null) {
        break missingId;
      }

      id = R.id.show_key_desc_only;
      Switch showKeyDescOnly = ViewBindings.findChildViewById(rootView, id);
      if (showKeyDescOnly == null) {
        break missingId;
      }

      // The id here is sill_ring_wheel while the local is skillRingWheel. Because it sorts before
      // skill_ring_close, it is checked first of the ring-related ids at this point.
      id = R.id.sill_ring_wheel;
      TextView skillRingWheel = ViewBindings.findChildViewById(rootView, id);
      if (skillRingWheel == null) {
        break missingId;
      }

      id = R.id.skill_ring_close;
      ImageView skillRingClose = ViewBindings.findChildViewById(rootView, id);
      if (skillRingClose == null) {
        break missingId;
      }

      id = R.id.skill_ring_guild;
      FrameLayout skillRingGuild = ViewBindings.findChildViewById(rootView, id);
      if (skillRingGuild == null) {
        break missingId;
      }

      id = R.id.skill_ring_key_type;
      LinearLayout skillRingKeyType = ViewBindings.findChildViewById(rootView, id);
      if (skillRingKeyType == null) {
        break missingId;
      }

      id = R.id.skill_ring_menu;
      TextView skillRingMenu = ViewBindings.findChildViewById(rootView, id);
      if (skillRingMenu == null) {
        break missingId;
      }

      id = R.id.skill_ring_que;
      ImageView skillRingQue = ViewBindings.findChildViewById(rootView, id);
      if (skillRingQue == null) {
        break missingId;
      }

      id = R.id.skill_ring_save;
      TextView skillRingSave = ViewBindings.findChildViewById(rootView, id);
      if (skillRingSave == null) {
        break missingId;
      }

      id = R.id.tv_key_sensitivity;
      TextView tvKeySensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySensitivity == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required child was found with a matching
      // class.
      id = R.id.view_control;
      TextView viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to FrameLayout comes after all child
      // lookups, so a tree with every id but a different root class fails with ClassCastException,
      // not the missing-view exception. Many arguments share the TextView type, so swapping two of
      // them still compiles but binds the wrong views; the order must match the constructor's
      // parameter list.
      return new GameKeyConfigEditViewBinding((FrameLayout) rootView, addGroupKey,
          addJoypadGroupKey, addJoypadKey, addKey, addSkillRing, addSkillRingTips,
          autoHideContainer, autoHideKey, clear, close, combineContainer, combineKeyClose,
          combineKeySave, commonKey, commonKeyContainer, commonKeyUnder, containerSpace, content,
          del, delayInputContainer, descShowOnlyLayout, directionClick, editConfigName, editKeyClose,
          gamepadLtrb, gamepadWasd, headerEditKey, headerKeyImageContainer, headerNormal,
          headerSkillRing, hideEditHeader, inputClose, inputContainer, inputContentContainer,
          inputKeyMouseTab, inputNew, inputOld, inputReplace, inputReplaceContainer, inputSave,
          inputTips, itemDel, itemReplace, joystick, joystickContainer, joystickGroupkeyContainer,
          joystickRocker, joystickRockerContainer, joystickRockerUnder, joystickUnder,
          keyConfigActions, keyDark, keyName, keySensitivityLayout, keySensitivitySeekbarLayout,
          keyViewStyle, keyboard, keyboardContainer, keyboardUnder, line1, line2, line3, line4,
          line5, line6, midKeyboardContainer, moba, mobaContainer, mobaUnder, mouse, mouseContainer,
          mouseUnder, mouseWheel, moveBar, moveableKey, moveableKeyContainer, moveableKeyText,
          normalClick, numKeyboardContainer, pressClick, questionBtn, recycleViewCombine,
          releaseClick, replaceKeyClose, seekbarKeyAlpha, seekbarKeyAlphaValue,
          seekbarKeySensitivityX, seekbarKeySensitivityXValue, seekbarKeySensitivityY,
          seekbarKeySensitivityYValue, seekbarKeySize, seekbarKeySizeValue, showEditHeader,
          showKeyDescOnly, skillRingWheel, skillRingClose, skillRingGuild, skillRingKeyType,
          skillRingMenu, skillRingQue, skillRingSave, tvKeySensitivity, viewControl);
    }
    // getResourceName turns the stored id into its full name in the package:type/entry form, with
    // the entry matching the id name used above, such as add_key. The Resources come from
    // rootView, so they are the ones the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resource name appended to the fixed prefix, so
    // the message shows which layout id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
