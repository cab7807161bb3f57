/*
 * Binds the signup layout: a LinearLayout root with two AppCompatButtons, a nested LinearLayout,
 * nine EditTexts, an ImageView and a TextView. The inflate overloads build the tree and pass it to
 * bind. bind looks up all fourteen children in a fixed order and only then constructs the binding.
 * A caller therefore gets either a fully populated object or a NullPointerException naming the
 * first absent id. Each field is public and final, so calling code can read and set these views
 * directly without further lookups.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class SignupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnSubmitSignUp;

  @NonNull
  public final LinearLayout changepassword;

  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etApplicantName;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etMandal;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVillage;

  @NonNull
  public final EditText etrural;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSelecionHeader;

  /**
   * Takes the root plus fourteen children in field order, and bind passes them by position.
   * Reordering these parameters needs the call in bind changed to match. Otherwise same-typed
   * EditTexts would be silently swapped, with no compile error.
   */
  private SignupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull AppCompatButton btnSubmitSignUp, @NonNull LinearLayout changepassword,
      @NonNull EditText etAadhar, @NonNull EditText etApplicantName, @NonNull EditText etDistrict,
      @NonNull EditText etDob, @NonNull EditText etGender, @NonNull EditText etMandal,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVillage, @NonNull EditText etrural,
      @NonNull ImageView ivClose, @NonNull TextView tvSelecionHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmitSignUp = btnSubmitSignUp;
    this.changepassword = changepassword;
    this.etAadhar = etAadhar;
    this.etApplicantName = etApplicantName;
    this.etDistrict = etDistrict;
    this.etDob = etDob;
    this.etGender = etGender;
    this.etMandal = etMandal;
    this.etPhoneNumber = etPhoneNumber;
    this.etVillage = etVillage;
    this.etrural = etrural;
    this.ivClose = ivClose;
    this.tvSelecionHeader = tvSelecionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent only informs the root's layout params and may be null.
   */
  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order follows the field order. For example, if etDob and etGender were both absent,
    // id would stop at R.id.etDob and the later lookups would not run.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmitSignUp;
      AppCompatButton btnSubmitSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSignUp == null) {
        break missingId;
      }

      id = R.id.changepassword;
      LinearLayout changepassword = ViewBindings.findChildViewById(rootView, id);
      if (changepassword == null) {
        break missingId;
      }

      id = R.id.etAadhar;
      EditText etAadhar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.etApplicantName;
      EditText etApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (etApplicantName == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      EditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etDob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etGender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etMandal;
      EditText etMandal = ViewBindings.findChildViewById(rootView, id);
      if (etMandal == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etVillage;
      EditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.etrural;
      EditText etrural = ViewBindings.findChildViewById(rootView, id);
      if (etrural == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource id uses underscores, unlike the camel-case field. Searching the layout for
      // tv_selecion_header, not the field name, finds this view.
      id = R.id.tv_selecion_header;
      TextView tvSelecionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSelecionHeader == null) {
        break missingId;
      }

      return new SignupBinding((LinearLayout) rootView, btnClose, btnSubmitSignUp, changepassword,
          etAadhar, etApplicantName, etDistrict, etDob, etGender, etMandal, etPhoneNumber,
          etVillage, etrural, ivClose, tvSelecionHeader);
    }
    // getResourceName turns the stored id into its full package:id/name form for the message. It
    // runs only after a failed lookup, never on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
