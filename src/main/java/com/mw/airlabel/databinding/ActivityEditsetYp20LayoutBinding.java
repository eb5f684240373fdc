/*
 * Binds the views of the activity_editset_yp20_layout resource into one holder. It covers radio
 * buttons and three RadioGroup fields, text inputs, image buttons, device-row layouts and several
 * text and image views. inflate builds the tree and hands the root to bind. bind resolves every
 * child field by id in alphabetical order of id name, casts the root once and passes everything to
 * the constructor. The root is held twice, as the private rootView_ returned by getRoot() and as
 * the public rootView field, and bind passes the same object for both. Any view that is missing or
 * of the wrong type aborts the whole bind, so a holder is never built with some fields absent.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityEditsetYp20LayoutBinding implements ViewBinding {
  /**
   * getRoot() returns this field. The trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout connectModuleWifiLl;

  @NonNull
  public final ImageView editSetBackBtn;

  /**
   * This is the only ScrollView held here. Like every other field, it is resolved from inside the
   * root instead of being the root itself.
   */
  @NonNull
  public final ScrollView editSetYp20Parent;

  /**
   * editset0, editset180, editset270 and editset90 are each resolved by their own id. Nothing in
   * this class links them to any RadioGroup field, so any grouping comes from the layout resource
   * alone.
   */
  @NonNull
  public final RadioButton editset0;

  @NonNull
  public final RadioButton editset180;

  @NonNull
  public final RadioButton editset270;

  @NonNull
  public final RadioButton editset90;

  @NonNull
  public final TextView editsetCreatenew;

  @NonNull
  public final TextView editsetDevicename;

  /**
   * Declared as Button, so the view carrying this id must be a Button or a subclass of it, or bind
   * fails with a cast error instead of the missing-id message.
   */
  @NonNull
  public final Button editsetPicSelect;

  @NonNull
  public final ImageView editsetSelectDevicename;

  @NonNull
  public final RadioButton editsetShang;

  /**
   * The EditText fields are exposed only as views. This class reads or checks none of their text,
   * so any parsing of entered values is left to whoever uses the binding.
   */
  @NonNull
  public final EditText editsetWeibacd;

  @NonNull
  public final RadioButton editsetXia;

  @NonNull
  public final LinearLayout editsetXianlanParent;

  @NonNull
  public final ImageButton editsetXilanlabel;

  @NonNull
  public final RadioButton editsetYou;

  @NonNull
  public final EditText editsetYp20Labelheight;

  @NonNull
  public final EditText editsetYp20Labelname;

  @NonNull
  public final EditText editsetYp20Labelwidth;

  @NonNull
  public final ImageButton editsetYp20PicOn;

  @NonNull
  public final LinearLayout editsetYp20PiconParent;

  @NonNull
  public final RadioButton editsetZuo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton rbPaperCap;

  @NonNull
  public final RadioButton rbPaperCk;

  @NonNull
  public final RadioButton rbPaperLx;

  @NonNull
  public final RadioButton rbPaperTransparent;

  /**
   * Held as RadioGroup, so callers can read the checked child's id from the group with
   * getCheckedRadioButtonId instead of testing each RadioButton field.
   */
  @NonNull
  public final RadioGroup rgLabelAngel;

  @NonNull
  public final RadioGroup rgLabelPaper;

  @NonNull
  public final RadioGroup rgLabelTaildir;

  @NonNull
  public final RelativeLayout rlCurDevice;

  @NonNull
  public final RelativeLayout rlDevice;

  /**
   * The same object as getRoot(), taken from the cast of the root in bind and not from a child
   * lookup. Code may use either reference interchangeably.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDeivceSwitch;

  @NonNull
  public final TextView tvNavDevName;

  @NonNull
  public final TextView tvNavDevName1;

  /**
   * These three fields are ImageView even though their names begin with tv, unlike the TextView
   * fields with the same prefix. Treat them through the ImageView API.
   */
  @NonNull
  public final ImageView tvPrinterIcon;

  @NonNull
  public final ImageView tvPrinterIcon1;

  @NonNull
  public final ImageView tvPrinterIcon2;

  @NonNull
  public final TextView tvTagSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root arrives twice: as rootView, which fills rootView_, and as rootView1, which fills the
   * public rootView. bind passes the same cast object in both positions.
   */
  private ActivityEditsetYp20LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectModuleWifiLl, @NonNull ImageView editSetBackBtn,
      @NonNull ScrollView editSetYp20Parent, @NonNull RadioButton editset0,
      @NonNull RadioButton editset180, @NonNull RadioButton editset270,
      @NonNull RadioButton editset90, @NonNull TextView editsetCreatenew,
      @NonNull TextView editsetDevicename, @NonNull Button editsetPicSelect,
      @NonNull ImageView editsetSelectDevicename, @NonNull RadioButton editsetShang,
      @NonNull EditText editsetWeibacd, @NonNull RadioButton editsetXia,
      @NonNull LinearLayout editsetXianlanParent, @NonNull ImageButton editsetXilanlabel,
      @NonNull RadioButton editsetYou, @NonNull EditText editsetYp20Labelheight,
      @NonNull EditText editsetYp20Labelname, @NonNull EditText editsetYp20Labelwidth,
      @NonNull ImageButton editsetYp20PicOn, @NonNull LinearLayout editsetYp20PiconParent,
      @NonNull RadioButton editsetZuo, @NonNull LinearLayout llContent,
      @NonNull RadioButton rbPaperCap, @NonNull RadioButton rbPaperCk,
      @NonNull RadioButton rbPaperLx, @NonNull RadioButton rbPaperTransparent,
      @NonNull RadioGroup rgLabelAngel, @NonNull RadioGroup rgLabelPaper,
      @NonNull RadioGroup rgLabelTaildir, @NonNull RelativeLayout rlCurDevice,
      @NonNull RelativeLayout rlDevice, @NonNull RelativeLayout rootView1,
      @NonNull TextView tvDeivceSwitch, @NonNull TextView tvNavDevName,
      @NonNull TextView tvNavDevName1, @NonNull ImageView tvPrinterIcon,
      @NonNull ImageView tvPrinterIcon1, @NonNull ImageView tvPrinterIcon2,
      @NonNull TextView tvTagSwitch, @NonNull TextView tvTitle) {
    // getRoot() depends on this assignment, which uses the first parameter. The public rootView
    // field is set further down from rootView1.
    this.rootView_ = rootView;
    this.connectModuleWifiLl = connectModuleWifiLl;
    this.editSetBackBtn = editSetBackBtn;
    this.editSetYp20Parent = editSetYp20Parent;
    this.editset0 = editset0;
    this.editset180 = editset180;
    this.editset270 = editset270;
    this.editset90 = editset90;
    this.editsetCreatenew = editsetCreatenew;
    this.editsetDevicename = editsetDevicename;
    this.editsetPicSelect = editsetPicSelect;
    this.editsetSelectDevicename = editsetSelectDevicename;
    this.editsetShang = editsetShang;
    this.editsetWeibacd = editsetWeibacd;
    this.editsetXia = editsetXia;
    this.editsetXianlanParent = editsetXianlanParent;
    this.editsetXilanlabel = editsetXilanlabel;
    this.editsetYou = editsetYou;
    this.editsetYp20Labelheight = editsetYp20Labelheight;
    this.editsetYp20Labelname = editsetYp20Labelname;
    this.editsetYp20Labelwidth = editsetYp20Labelwidth;
    this.editsetYp20PicOn = editsetYp20PicOn;
    this.editsetYp20PiconParent = editsetYp20PiconParent;
    this.editsetZuo = editsetZuo;
    this.llContent = llContent;
    this.rbPaperCap = rbPaperCap;
    this.rbPaperCk = rbPaperCk;
    this.rbPaperLx = rbPaperLx;
    this.rbPaperTransparent = rbPaperTransparent;
    this.rgLabelAngel = rgLabelAngel;
    this.rgLabelPaper = rgLabelPaper;
    this.rgLabelTaildir = rgLabelTaildir;
    this.rlCurDevice = rlCurDevice;
    this.rlDevice = rlDevice;
    // Keeps the public field in step with rootView_ only because bind passes one object as both
    // arguments. A different caller of this private constructor could make them differ.
    this.rootView = rootView1;
    this.tvDeivceSwitch = tvDeivceSwitch;
    this.tvNavDevName = tvNavDevName;
    this.tvNavDevName1 = tvNavDevName1;
    this.tvPrinterIcon = tvPrinterIcon;
    this.tvPrinterIcon1 = tvPrinterIcon1;
    this.tvPrinterIcon2 = tvPrinterIcon2;
    this.tvTagSwitch = tvTagSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityEditsetYp20LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditsetYp20LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but the inflater does not attach it. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_editset_yp20_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditsetYp20LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block on the first miss, skipping every later lookup.
    // Because id is written before each search, the code after the block knows which view was
    // absent without any extra bookkeeping.
    missingId: {
      id = R.id.connect_module_wifi_ll;
      RelativeLayout connectModuleWifiLl = ViewBindings.findChildViewById(rootView, id);
      if (connectModuleWifiLl == null) {
        break missingId;
      }

      id = R.id.edit_set_back_btn;
      ImageView editSetBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSetBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_set_yp20_parent;
      ScrollView editSetYp20Parent = ViewBindings.findChildViewById(rootView, id);
      if (editSetYp20Parent == null) {
        break missingId;
      }

      // Example: if editset_0 and editset_180 resolve but editset_270 does not, id is
      // R.id.editset_270 at the break. The message then names editset_270, even if editset_90 or
      // later views are also absent.
      id = R.id.editset_0;
      RadioButton editset0 = ViewBindings.findChildViewById(rootView, id);
      if (editset0 == null) {
        break missingId;
      }

      id = R.id.editset_180;
      RadioButton editset180 = ViewBindings.findChildViewById(rootView, id);
      if (editset180 == null) {
        break missingId;
      }

      id = R.id.editset_270;
      RadioButton editset270 = ViewBindings.findChildViewById(rootView, id);
      if (editset270 == null) {
        break missingId;
      }

      id = R.id.editset_90;
      RadioButton editset90 = ViewBindings.findChildViewById(rootView, id);
      if (editset90 == null) {
        break missingId;
      }

      id = R.id.editset_createnew;
      TextView editsetCreatenew = ViewBindings.findChildViewById(rootView, id);
      if (editsetCreatenew == null) {
        break missingId;
      }

      id = R.id.editset_devicename;
      TextView editsetDevicename = ViewBindings.findChildViewById(rootView, id);
      if (editsetDevicename == null) {
        break missingId;
      }

      id = R.id.editset_pic_select;
      // findChildViewById returns whatever type the assignment asks for, so the type check happens
      // on this line. A view with this id that is not a Button throws ClassCastException rather
      // than taking the missing-id path.
      Button editsetPicSelect = ViewBindings.findChildViewById(rootView, id);
      if (editsetPicSelect == null) {
        break missingId;
      }

      id = R.id.editset_select_devicename;
      ImageView editsetSelectDevicename = ViewBindings.findChildViewById(rootView, id);
      if (editsetSelectDevicename == null) {
        break missingId;
      }

      id = R.id.editset_shang;
      RadioButton editsetShang = ViewBindings.findChildViewById(rootView, id);
      if (editsetShang == null) {
        break missingId;
      }

      id = R.id.editset_weibacd;
      EditText editsetWeibacd = ViewBindings.findChildViewById(rootView, id);
      if (editsetWeibacd == null) {
        break missingId;
      }

      id = R.id.editset_xia;
      RadioButton editsetXia = ViewBindings.findChildViewById(rootView, id);
      if (editsetXia == null) {
        break missingId;
      }

      id = R.id.editset_xianlan_parent;
      LinearLayout editsetXianlanParent = ViewBindings.findChildViewById(rootView, id);
      if (editsetXianlanParent == null) {
        break missingId;
      }

      id = R.id.editset_xilanlabel;
      ImageButton editsetXilanlabel = ViewBindings.findChildViewById(rootView, id);
      if (editsetXilanlabel == null) {
        break missingId;
      }

      id = R.id.editset_you;
      RadioButton editsetYou = ViewBindings.findChildViewById(rootView, id);
      if (editsetYou == null) {
        break missingId;
      }

      // The three yp20 label fields are looked up independently. A layout that keeps labelwidth
      // but drops labelheight still fails here, before labelwidth is ever searched.
      id = R.id.editset_yp20_labelheight;
      EditText editsetYp20Labelheight = ViewBindings.findChildViewById(rootView, id);
      if (editsetYp20Labelheight == null) {
        break missingId;
      }

      id = R.id.editset_yp20_labelname;
      EditText editsetYp20Labelname = ViewBindings.findChildViewById(rootView, id);
      if (editsetYp20Labelname == null) {
        break missingId;
      }

      id = R.id.editset_yp20_labelwidth;
      EditText editsetYp20Labelwidth = ViewBindings.findChildViewById(rootView, id);
      if (editsetYp20Labelwidth == null) {
        break missingId;
      }

      id = R.id.editset_yp20_pic_on;
      ImageButton editsetYp20PicOn = ViewBindings.findChildViewById(rootView, id);
      if (editsetYp20PicOn == null) {
        break missingId;
      }

      id = R.id.editset_yp20_picon_parent;
      LinearLayout editsetYp20PiconParent = ViewBindings.findChildViewById(rootView, id);
      if (editsetYp20PiconParent == null) {
        break missingId;
      }

      id = R.id.editset_zuo;
      RadioButton editsetZuo = ViewBindings.findChildViewById(rootView, id);
      if (editsetZuo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rb_paper_cap;
      RadioButton rbPaperCap = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperCap == null) {
        break missingId;
      }

      id = R.id.rb_paper_ck;
      RadioButton rbPaperCk = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperCk == null) {
        break missingId;
      }

      id = R.id.rb_paper_lx;
      RadioButton rbPaperLx = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperLx == null) {
        break missingId;
      }

      id = R.id.rb_paper_transparent;
      RadioButton rbPaperTransparent = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperTransparent == null) {
        break missingId;
      }

      id = R.id.rg_label_angel;
      // A RadioGroup found here only shows that the group view exists. Its RadioButton children
      // are checked one by one through the rb_ and editset_ ids above.
      RadioGroup rgLabelAngel = ViewBindings.findChildViewById(rootView, id);
      if (rgLabelAngel == null) {
        break missingId;
      }

      id = R.id.rg_label_paper;
      RadioGroup rgLabelPaper = ViewBindings.findChildViewById(rootView, id);
      if (rgLabelPaper == null) {
        break missingId;
      }

      id = R.id.rg_label_taildir;
      RadioGroup rgLabelTaildir = ViewBindings.findChildViewById(rootView, id);
      if (rgLabelTaildir == null) {
        break missingId;
      }

      id = R.id.rl_cur_device;
      RelativeLayout rlCurDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlCurDevice == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      // The root is cast here, between rl_device and the tv_ lookups. So a root that is not a
      // RelativeLayout throws ClassCastException at this step even when every remaining view
      // exists, and a missing tv_ view behind it is never reported.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_deivce_switch;
      TextView tvDeivceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvDeivceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_nav_dev_name;
      TextView tvNavDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDevName == null) {
        break missingId;
      }

      id = R.id.tv_nav_dev_name_1;
      // tv_nav_dev_name_1 is a separate id from tv_nav_dev_name. Each must be present on its own,
      // and the unsuffixed one is searched first.
      TextView tvNavDevName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDevName1 == null) {
        break missingId;
      }

      id = R.id.tv_printer_icon;
      ImageView tvPrinterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterIcon == null) {
        break missingId;
      }

      // The icon ids with _1 and _2 suffixes are checked after the plain tv_printer_icon. If only
      // tv_printer_icon_2 is missing, id ends as R.id.tv_printer_icon_2.
      id = R.id.tv_printer_icon_1;
      ImageView tvPrinterIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_printer_icon_2;
      ImageView tvPrinterIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_switch;
      TextView tvTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup has returned non-null. The root appears both
      // first and as rootView1, which is what makes rootView_ and rootView one object.
      return new ActivityEditsetYp20LayoutBinding((RelativeLayout) rootView, connectModuleWifiLl,
          editSetBackBtn, editSetYp20Parent, editset0, editset180, editset270, editset90,
          editsetCreatenew, editsetDevicename, editsetPicSelect, editsetSelectDevicename,
          editsetShang, editsetWeibacd, editsetXia, editsetXianlanParent, editsetXilanlabel,
          editsetYou, editsetYp20Labelheight, editsetYp20Labelname, editsetYp20Labelwidth,
          editsetYp20PicOn, editsetYp20PiconParent, editsetZuo, llContent, rbPaperCap, rbPaperCk,
          rbPaperLx, rbPaperTransparent, rgLabelAngel, rgLabelPaper, rgLabelTaildir, rlCurDevice,
          rlDevice, rootView1, tvDeivceSwitch, tvNavDevName, tvNavDevName1, tvPrinterIcon,
          tvPrinterIcon1, tvPrinterIcon2, tvTagSwitch, tvTitle);
    }
    // This point is reached only through a break. getResourceName expands the int id to its
    // package:type/entry name, for example one ending in id/tv_title when tv_title was the miss,
    // and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
