/*
 * Gives typed final fields for the views of the game_view_control layout, so callers reach each
 * control without looking it up themselves. Callers either use inflate, which inflates the layout,
 * optionally adds it to a parent and passes the root to bind, or call bind directly on a view tree
 * they already hold. bind looks up every child view by id in a fixed order and hands the results
 * to the constructor, which only stores them. The first id that is not found stops the lookups and
 * raises a NullPointerException naming that id. The binding keeps no other state, and getRoot
 * hands back the LinearLayout at the top of the tree.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class GameViewControlBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the view it is given, so the layout's top
   * element has to be a LinearLayout, or bind throws ClassCastException once all the id lookups
   * have passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Field names follow the layout ids in camel case, so callMouse comes from R.id.call_mouse and
   * clicktoLeftClose from R.id.clicktoLeft_close; changing an id means updating both the lookup in
   * bind and the matching field.
   */
  @NonNull
  public final RTextView callMouse;

  @NonNull
  public final RTextView clicktoLeftClose;

  @NonNull
  public final RTextView clicktoLeftOpen;

  @NonNull
  public final RTextView crosshairClose;

  @NonNull
  public final RTextView crosshairOpen;

  /**
   * Only the numbered id R.id.crosshair_que2 is looked up here; there is no unnumbered
   * crosshairQue field.
   */
  @NonNull
  public final ImageView crosshairQue2;

  @NonNull
  public final RTextView delayDrag;

  @NonNull
  public final RTextView mouseCursorView;

  @NonNull
  public final RTextView mouseDraw;

  /**
   * mouseFirst, mouseSecend, mouseThird and mouseFour are typed as LinearLayout rather than text
   * views, so callers get ViewGroup methods on them; mouseSecend keeps the spelling of
   * R.id.mouse_secend.
   */
  @NonNull
  public final LinearLayout mouseFirst;

  @NonNull
  public final LinearLayout mouseFour;

  @NonNull
  public final RTextView mouseLeft;

  @NonNull
  public final RTextView mouseLeftDrag;

  @NonNull
  public final RTextView mouseNormal;

  @NonNull
  public final RTextView mouseRight;

  @NonNull
  public final RTextView mouseRightDrag;

  @NonNull
  public final LinearLayout mouseSecend;

  @NonNull
  public final ImageView mouseSwitchQue;

  @NonNull
  public final LinearLayout mouseThird;

  @NonNull
  public final RTextView mouseTurnView;

  @NonNull
  public final TextView replaceKey;

  /**
   * seekbarMouseSensitivity stands alone, while 2, 3 and 4 each come as an X and Y pair; for the
   * seek bars the digit comes right after sensitivity, as in R.id.seekbar_mouse_sensitivity2_X
   * giving seekbarMouseSensitivity2X.
   */
  @NonNull
  public final SeekBar seekbarMouseSensitivity;

  @NonNull
  public final SeekBar seekbarMouseSensitivity2X;

  @NonNull
  public final SeekBar seekbarMouseSensitivity2Y;

  @NonNull
  public final SeekBar seekbarMouseSensitivity3X;

  @NonNull
  public final SeekBar seekbarMouseSensitivity3Y;

  @NonNull
  public final SeekBar seekbarMouseSensitivity4X;

  @NonNull
  public final SeekBar seekbarMouseSensitivity4Y;

  /**
   * In the matching text views the digit moves to the end instead, as in
   * R.id.seekbar_mouse_sensitivity_X_value2 giving seekbarMouseSensitivityXValue2, so the two
   * naming patterns are not interchangeable when pairing a bar with its text.
   */
  @NonNull
  public final TextView seekbarMouseSensitivityValue;

  @NonNull
  public final TextView seekbarMouseSensitivityXValue2;

  @NonNull
  public final TextView seekbarMouseSensitivityXValue3;

  @NonNull
  public final TextView seekbarMouseSensitivityXValue4;

  @NonNull
  public final TextView seekbarMouseSensitivityYValue2;

  @NonNull
  public final TextView seekbarMouseSensitivityYValue3;

  @NonNull
  public final TextView seekbarMouseSensitivityYValue4;

  /**
   * Typed as android.widget.Switch, so the layout element under R.id.show_switch_key must be that
   * class or a subclass; any other switch class fails the cast made in bind.
   */
  @NonNull
  public final Switch showSwitchKey;

  /**
   * The viewControl text fields form four sets, Full, Half, Line and Nonline, each with an
   * unnumbered first member and members 2 to 4, read from ids such as R.id.view_control_full and
   * R.id.view_control_full2.
   */
  @NonNull
  public final RTextView viewControlFull;

  @NonNull
  public final RTextView viewControlFull2;

  @NonNull
  public final RTextView viewControlFull3;

  @NonNull
  public final RTextView viewControlFull4;

  @NonNull
  public final RTextView viewControlHalf;

  @NonNull
  public final RTextView viewControlHalf2;

  @NonNull
  public final RTextView viewControlHalf3;

  @NonNull
  public final RTextView viewControlHalf4;

  @NonNull
  public final RTextView viewControlLine;

  @NonNull
  public final RTextView viewControlLine2;

  @NonNull
  public final RTextView viewControlLine3;

  @NonNull
  public final RTextView viewControlLine4;

  @NonNull
  public final RTextView viewControlNonline;

  @NonNull
  public final RTextView viewControlNonline2;

  @NonNull
  public final RTextView viewControlNonline3;

  @NonNull
  public final RTextView viewControlNonline4;

  /**
   * Four ImageViews read from R.id.view_control_que through R.id.view_control_que4, numbered the
   * same way as the viewControl text sets.
   */
  @NonNull
  public final ImageView viewControlQue;

  @NonNull
  public final ImageView viewControlQue2;

  @NonNull
  public final ImageView viewControlQue3;

  @NonNull
  public final ImageView viewControlQue4;

  /**
   * Stores each argument reference in its field without checks; null safety depends on the caller,
   * and bind passes only views it has already checked for null.
   */
  public GameViewControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RTextView callMouse, @NonNull RTextView clicktoLeftClose,
      @NonNull RTextView clicktoLeftOpen, @NonNull RTextView crosshairClose,
      @NonNull RTextView crosshairOpen, @NonNull ImageView crosshairQue2,
      @NonNull RTextView delayDrag, @NonNull RTextView mouseCursorView,
      @NonNull RTextView mouseDraw, @NonNull LinearLayout mouseFirst,
      @NonNull LinearLayout mouseFour, @NonNull RTextView mouseLeft,
      @NonNull RTextView mouseLeftDrag, @NonNull RTextView mouseNormal,
      @NonNull RTextView mouseRight, @NonNull RTextView mouseRightDrag,
      @NonNull LinearLayout mouseSecend, @NonNull ImageView mouseSwitchQue,
      @NonNull LinearLayout mouseThird, @NonNull RTextView mouseTurnView,
      @NonNull TextView replaceKey, @NonNull SeekBar seekbarMouseSensitivity,
      @NonNull SeekBar seekbarMouseSensitivity2X, @NonNull SeekBar seekbarMouseSensitivity2Y,
      @NonNull SeekBar seekbarMouseSensitivity3X, @NonNull SeekBar seekbarMouseSensitivity3Y,
      @NonNull SeekBar seekbarMouseSensitivity4X, @NonNull SeekBar seekbarMouseSensitivity4Y,
      @NonNull TextView seekbarMouseSensitivityValue,
      @NonNull TextView seekbarMouseSensitivityXValue2,
      @NonNull TextView seekbarMouseSensitivityXValue3,
      @NonNull TextView seekbarMouseSensitivityXValue4,
      @NonNull TextView seekbarMouseSensitivityYValue2,
      @NonNull TextView seekbarMouseSensitivityYValue3,
      @NonNull TextView seekbarMouseSensitivityYValue4, @NonNull Switch showSwitchKey,
      @NonNull RTextView viewControlFull, @NonNull RTextView viewControlFull2,
      @NonNull RTextView viewControlFull3, @NonNull RTextView viewControlFull4,
      @NonNull RTextView viewControlHalf, @NonNull RTextView viewControlHalf2,
      @NonNull RTextView viewControlHalf3, @NonNull RTextView viewControlHalf4,
      @NonNull RTextView viewControlLine, @NonNull RTextView viewControlLine2,
      @NonNull RTextView viewControlLine3, @NonNull RTextView viewControlLine4,
      @NonNull RTextView viewControlNonline, @NonNull RTextView viewControlNonline2,
      @NonNull RTextView viewControlNonline3, @NonNull RTextView viewControlNonline4,
      @NonNull ImageView viewControlQue, @NonNull ImageView viewControlQue2,
      @NonNull ImageView viewControlQue3, @NonNull ImageView viewControlQue4) {
    // The parameter order here must match the argument order in bind's final return; because many
    // parameters share a type, a view slipped into the wrong position still compiles but lands in
    // the wrong field.
    this.rootView = rootView;
    this.back = back;
    this.callMouse = callMouse;
    this.clicktoLeftClose = clicktoLeftClose;
    this.clicktoLeftOpen = clicktoLeftOpen;
    this.crosshairClose = crosshairClose;
    this.crosshairOpen = crosshairOpen;
    this.crosshairQue2 = crosshairQue2;
    this.delayDrag = delayDrag;
    this.mouseCursorView = mouseCursorView;
    this.mouseDraw = mouseDraw;
    this.mouseFirst = mouseFirst;
    this.mouseFour = mouseFour;
    this.mouseLeft = mouseLeft;
    this.mouseLeftDrag = mouseLeftDrag;
    this.mouseNormal = mouseNormal;
    this.mouseRight = mouseRight;
    this.mouseRightDrag = mouseRightDrag;
    this.mouseSecend = mouseSecend;
    this.mouseSwitchQue = mouseSwitchQue;
    this.mouseThird = mouseThird;
    this.mouseTurnView = mouseTurnView;
    this.replaceKey = replaceKey;
    this.seekbarMouseSensitivity = seekbarMouseSensitivity;
    this.seekbarMouseSensitivity2X = seekbarMouseSensitivity2X;
    this.seekbarMouseSensitivity2Y = seekbarMouseSensitivity2Y;
    this.seekbarMouseSensitivity3X = seekbarMouseSensitivity3X;
    this.seekbarMouseSensitivity3Y = seekbarMouseSensitivity3Y;
    this.seekbarMouseSensitivity4X = seekbarMouseSensitivity4X;
    this.seekbarMouseSensitivity4Y = seekbarMouseSensitivity4Y;
    this.seekbarMouseSensitivityValue = seekbarMouseSensitivityValue;
    this.seekbarMouseSensitivityXValue2 = seekbarMouseSensitivityXValue2;
    this.seekbarMouseSensitivityXValue3 = seekbarMouseSensitivityXValue3;
    this.seekbarMouseSensitivityXValue4 = seekbarMouseSensitivityXValue4;
    this.seekbarMouseSensitivityYValue2 = seekbarMouseSensitivityYValue2;
    this.seekbarMouseSensitivityYValue3 = seekbarMouseSensitivityYValue3;
    this.seekbarMouseSensitivityYValue4 = seekbarMouseSensitivityYValue4;
    this.showSwitchKey = showSwitchKey;
    this.viewControlFull = viewControlFull;
    this.viewControlFull2 = viewControlFull2;
    this.viewControlFull3 = viewControlFull3;
    this.viewControlFull4 = viewControlFull4;
    this.viewControlHalf = viewControlHalf;
    this.viewControlHalf2 = viewControlHalf2;
    this.viewControlHalf3 = viewControlHalf3;
    this.viewControlHalf4 = viewControlHalf4;
    this.viewControlLine = viewControlLine;
    this.viewControlLine2 = viewControlLine2;
    this.viewControlLine3 = viewControlLine3;
    this.viewControlLine4 = viewControlLine4;
    this.viewControlNonline = viewControlNonline;
    this.viewControlNonline2 = viewControlNonline2;
    this.viewControlNonline3 = viewControlNonline3;
    this.viewControlNonline4 = viewControlNonline4;
    this.viewControlQue = viewControlQue;
    this.viewControlQue2 = viewControlQue2;
    this.viewControlQue3 = viewControlQue3;
    this.viewControlQue4 = viewControlQue4;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, with a narrower type than the View
   * declared by the ViewBinding interface, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element gets no parent to build its
   * layout params against and the tree is left detached for the caller to add.
   */
  @NonNull
  public static GameViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater even though inflation never attaches to it, so it can
   * build layout params for the root; attaching is a separate addView step. When attachToParent is
   * true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static GameViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_view_control, parent, false);
    // Attachment happens before bind, so if bind then throws for a missing id, the partly bound
    // view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root has all the required ids below it, whether inflated by inflate or
   * elsewhere. Each step writes the id into the shared local and then looks it up; on a miss it
   * breaks out of the missingId block, and the code after the block turns that id into its
   * resource name for the exception. The first missing id in lookup order is the one reported, so
   * if both back and call_mouse are absent the message names back.
   */
  @NonNull
  public static GameViewControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast by this assignment, so a view found under this id with another class throws
      // ClassCastException here instead of being reported as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Every later step repeats this pattern; setting id before the lookup is what keeps the
      // error message right, and a step that skipped it would report the previous id.
      id = R.id.call_mouse;
      RTextView callMouse = ViewBindings.findChildViewById(rootView, id);
      if (callMouse == null) {
        break missingId;
      }

      id = R.id.clicktoLeft_close;
      RTextView clicktoLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (clicktoLeftClose == null) {
        break missingId;
      }

      id = R.id.clicktoLeft_open;
      RTextView clicktoLeftOpen = ViewBindings.findChildViewById(rootView, id);
      if (clicktoLeftOpen == null) {
        break missingId;
      }

      id = R.id.crosshair_close;
      RTextView crosshairClose = ViewBindings.findChildViewById(rootView, id);
      if (crosshairClose == null) {
        break missingId;
      }

      id = R.id.crosshair_open;
      RTextView crosshairOpen = ViewBindings.findChildViewById(rootView, id);
      if (crosshairOpen == null) {
        break missingId;
      }

      id = R.id.crosshair_que2;
      ImageView crosshairQue2 = ViewBindings.findChildViewById(rootView, id);
      if (crosshairQue2 == null) {
        break missingId;
      }

      id = R.id.delay_drag;
      RTextView delayDrag = ViewBindings.findChildViewById(rootView, id);
      if (delayDrag == null) {
        break missingId;
      }

      id = R.id.mouse_cursor_view;
      RTextView mouseCursorView = ViewBindings.findChildViewById(rootView, id);
      if (mouseCursorView == null) {
        break missingId;
      }

      id = R.id.mouse_draw;
      RTextView mouseDraw = ViewBindings.findChildViewById(rootView, id);
      if (mouseDraw == null) {
        break missingId;
      }

      id = R.id.mouse_first;
      // Container views are looked up the same way as leaves; the search descends into nested
      // groups, so views inside containers such as mouseFirst are still found from rootView.
      LinearLayout mouseFirst = ViewBindings.findChildViewById(rootView, id);
      if (mouseFirst == null) {
        break missingId;
      }

      id = R.id.mouse_four;
      LinearLayout mouseFour = ViewBindings.findChildViewById(rootView, id);
      if (mouseFour == null) {
        break missingId;
      }

      id = R.id.mouse_left;
      RTextView mouseLeft = ViewBindings.findChildViewById(rootView, id);
      if (mouseLeft == null) {
        break missingId;
      }

      id = R.id.mouse_left_drag;
      RTextView mouseLeftDrag = ViewBindings.findChildViewById(rootView, id);
      if (mouseLeftDrag == null) {
        break missingId;
      }

      id = R.id.mouse_normal;
      RTextView mouseNormal = ViewBindings.findChildViewById(rootView, id);
      if (mouseNormal == null) {
        break missingId;
      }

      id = R.id.mouse_right;
      RTextView mouseRight = ViewBindings.findChildViewById(rootView, id);
      if (mouseRight == null) {
        break missingId;
      }

      id = R.id.mouse_right_drag;
      RTextView mouseRightDrag = ViewBindings.findChildViewById(rootView, id);
      if (mouseRightDrag == null) {
        break missingId;
      }

      id = R.id.mouse_secend;
      LinearLayout mouseSecend = ViewBindings.findChildViewById(rootView, id);
      if (mouseSecend == null) {
        break missingId;
      }

      id = R.id.mouse_switch_que;
      ImageView mouseSwitchQue = ViewBindings.findChildViewById(rootView, id);
      if (mouseSwitchQue == null) {
        break missingId;
      }

      id = R.id.mouse_third;
      LinearLayout mouseThird = ViewBindings.findChildViewById(rootView, id);
      if (mouseThird == null) {
        break missingId;
      }

      id = R.id.mouse_turn_view;
      RTextView mouseTurnView = ViewBindings.findChildViewById(rootView, id);
      if (mouseTurnView == null) {
        break missingId;
      }

      id = R.id.replace_key;
      TextView replaceKey = ViewBindings.findChildViewById(rootView, id);
      if (replaceKey == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity;
      // SeekBar lookups check presence only; range and progress are whatever the layout gives them
      // and are not touched here.
      SeekBar seekbarMouseSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity2_X;
      SeekBar seekbarMouseSensitivity2X = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity2X == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity2_Y;
      SeekBar seekbarMouseSensitivity2Y = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity2Y == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity3_X;
      SeekBar seekbarMouseSensitivity3X = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity3X == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity3_Y;
      SeekBar seekbarMouseSensitivity3Y = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity3Y == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity4_X;
      SeekBar seekbarMouseSensitivity4X = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity4X == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity4_Y;
      SeekBar seekbarMouseSensitivity4Y = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity4Y == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_value;
      TextView seekbarMouseSensitivityValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityValue == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_X_value2;
      TextView seekbarMouseSensitivityXValue2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityXValue2 == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_X_value3;
      TextView seekbarMouseSensitivityXValue3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityXValue3 == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_X_value4;
      TextView seekbarMouseSensitivityXValue4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityXValue4 == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_Y_value2;
      TextView seekbarMouseSensitivityYValue2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityYValue2 == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_Y_value3;
      TextView seekbarMouseSensitivityYValue3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityYValue3 == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_Y_value4;
      TextView seekbarMouseSensitivityYValue4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityYValue4 == null) {
        break missingId;
      }

      id = R.id.show_switch_key;
      // The assignment to Switch is where a layout using a different switch class would fail with
      // ClassCastException.
      Switch showSwitchKey = ViewBindings.findChildViewById(rootView, id);
      if (showSwitchKey == null) {
        break missingId;
      }

      id = R.id.view_control_full;
      RTextView viewControlFull = ViewBindings.findChildViewById(rootView, id);
      if (viewControlFull == null) {
        break missingId;
      }

      id = R.id.view_control_full2;
      RTextView viewControlFull2 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlFull2 == null) {
        break missingId;
      }

      id = R.id.view_control_full3;
      RTextView viewControlFull3 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlFull3 == null) {
        break missingId;
      }

      id = R.id.view_control_full4;
      RTextView viewControlFull4 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlFull4 == null) {
        break missingId;
      }

      id = R.id.view_control_half;
      RTextView viewControlHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewControlHalf == null) {
        break missingId;
      }

      id = R.id.view_control_half2;
      RTextView viewControlHalf2 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlHalf2 == null) {
        break missingId;
      }

      id = R.id.view_control_half3;
      RTextView viewControlHalf3 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlHalf3 == null) {
        break missingId;
      }

      id = R.id.view_control_half4;
      RTextView viewControlHalf4 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlHalf4 == null) {
        break missingId;
      }

      id = R.id.view_control_line;
      RTextView viewControlLine = ViewBindings.findChildViewById(rootView, id);
      if (viewControlLine == null) {
        break missingId;
      }

      id = R.id.view_control_line2;
      RTextView viewControlLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlLine2 == null) {
        break missingId;
      }

      id = R.id.view_control_line3;
      RTextView viewControlLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlLine3 == null) {
        break missingId;
      }

      id = R.id.view_control_line4;
      RTextView viewControlLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlLine4 == null) {
        break missingId;
      }

      id = R.id.view_control_nonline;
      RTextView viewControlNonline = ViewBindings.findChildViewById(rootView, id);
      if (viewControlNonline == null) {
        break missingId;
      }

      id = R.id.view_control_nonline2;
      RTextView viewControlNonline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlNonline2 == null) {
        break missingId;
      }

      id = R.id.view_control_nonline3;
      RTextView viewControlNonline3 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlNonline3 == null) {
        break missingId;
      }

      id = R.id.view_control_nonline4;
      RTextView viewControlNonline4 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlNonline4 == null) {
        break missingId;
      }

      id = R.id.view_control_que;
      ImageView viewControlQue = ViewBindings.findChildViewById(rootView, id);
      if (viewControlQue == null) {
        break missingId;
      }

      id = R.id.view_control_que2;
      ImageView viewControlQue2 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlQue2 == null) {
        break missingId;
      }

      id = R.id.view_control_que3;
      ImageView viewControlQue3 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlQue3 == null) {
        break missingId;
      }

      id = R.id.view_control_que4;
      ImageView viewControlQue4 = ViewBindings.findChildViewById(rootView, id);
      if (viewControlQue4 == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the LinearLayout cast of rootView
      // comes after them, so a wrong root type shows up as ClassCastException only when no id is
      // missing.
      return new GameViewControlBinding((LinearLayout) rootView, back, callMouse, clicktoLeftClose,
          clicktoLeftOpen, crosshairClose, crosshairOpen, crosshairQue2, delayDrag, mouseCursorView,
          mouseDraw, mouseFirst, mouseFour, mouseLeft, mouseLeftDrag, mouseNormal, mouseRight,
          mouseRightDrag, mouseSecend, mouseSwitchQue, mouseThird, mouseTurnView, replaceKey,
          seekbarMouseSensitivity, seekbarMouseSensitivity2X, seekbarMouseSensitivity2Y,
          seekbarMouseSensitivity3X, seekbarMouseSensitivity3Y, seekbarMouseSensitivity4X,
          seekbarMouseSensitivity4Y, seekbarMouseSensitivityValue, seekbarMouseSensitivityXValue2,
          seekbarMouseSensitivityXValue3, seekbarMouseSensitivityXValue4,
          seekbarMouseSensitivityYValue2, seekbarMouseSensitivityYValue3,
          seekbarMouseSensitivityYValue4, showSwitchKey, viewControlFull, viewControlFull2,
          viewControlFull3, viewControlFull4, viewControlHalf, viewControlHalf2, viewControlHalf3,
          viewControlHalf4, viewControlLine, viewControlLine2, viewControlLine3, viewControlLine4,
          viewControlNonline, viewControlNonline2, viewControlNonline3, viewControlNonline4,
          viewControlQue, viewControlQue2, viewControlQue3, viewControlQue4);
    }
    // getResourceName gives the full package:type/entry form of the id; a missing R.id.back yields
    // a name ending in id/back, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as an inflation error, so callers
    // must catch that type to handle a layout that lacks an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
