/*
 * Wraps the shipment_details layout, whose root is a ScrollView, exposing 21 descendant views by
 * ID: four Guidelines, five EditTexts, ten LinearLayouts and two TextViews. Callers inflate the
 * layout or hand bind an existing tree. bind searches for each view in a fixed order and passes
 * them all to the private constructor, which copies them into final public fields. If any lookup
 * returns null, no binding is made and a NullPointerException names the first missing ID.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

@SuppressWarnings("all")
public final class ShipmentDetailsBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return the concrete root type without a cast by the caller.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Guidelines are views in the hierarchy, so findViewById locates them like any other child.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText editTex72;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText edsitText2;

  @NonNull
  public final EditText edsitTt2;

  @NonNull
  public final LinearLayout et;

  @NonNull
  public final Guideline left;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final LinearLayout lineadrLay;

  @NonNull
  public final LinearLayout linearLay;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout lineay;

  @NonNull
  public final Guideline right;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final Guideline top;

  /**
   * Parameters arrive positionally from bind; several share a type, so two EditText or
   * LinearLayout arguments swapped in the call would still compile yet bind the wrong views.
   */
  private ShipmentDetailsBinding(@NonNull ScrollView rootView, @NonNull Guideline bottom,
      @NonNull EditText ed2, @NonNull EditText editTex72, @NonNull EditText editText2,
      @NonNull EditText edsitText2, @NonNull EditText edsitTt2, @NonNull LinearLayout et,
      @NonNull Guideline left, @NonNull LinearLayout linLay, @NonNull LinearLayout lineadrLay,
      @NonNull LinearLayout linearLay, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout lineay, @NonNull Guideline right, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ed2 = ed2;
    this.editTex72 = editTex72;
    this.editText2 = editText2;
    this.edsitText2 = edsitText2;
    this.edsitTt2 = edsitTt2;
    this.et = et;
    this.left = left;
    this.linLay = linLay;
    this.lineadrLay = lineadrLay;
    this.linearLay = linearLay;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.lineay = lineay;
    this.right = right;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.top = top;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root itself; with parent given,
    // only its layout params are used.
    View root = inflater.inflate(R.layout.shipment_details, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labeled block lets every failed lookup leave through one break to the shared error path;
    // id always holds the ID of the last lookup tried.
    missingId: {
      // Lookups run in constructor-argument order, from bottom through top. If ed2 and top are
      // both absent, only ed2 is reported, because the first null ends the search.
      id = R.id.bottom;
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ed2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.editTex72;
      EditText editTex72 = rootView.findViewById(id);
      if (editTex72 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.edsitText2;
      EditText edsitText2 = rootView.findViewById(id);
      if (edsitText2 == null) {
        break missingId;
      }

      id = R.id.edsitTt2;
      EditText edsitTt2 = rootView.findViewById(id);
      if (edsitTt2 == null) {
        break missingId;
      }

      id = R.id.et;
      LinearLayout et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = rootView.findViewById(id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.lineadrLay;
      LinearLayout lineadrLay = rootView.findViewById(id);
      if (lineadrLay == null) {
        break missingId;
      }

      id = R.id.linearLay;
      LinearLayout linearLay = rootView.findViewById(id);
      if (linearLay == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.lineay;
      LinearLayout lineay = rootView.findViewById(id);
      if (lineay == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the root must be a ScrollView, or the cast
      // throws ClassCastException.
      return new ShipmentDetailsBinding((ScrollView) rootView, bottom, ed2, editTex72, editText2,
          edsitText2, edsitTt2, et, left, linLay, lineadrLay, linearLay, linearLayout5,
          linearLayout6, linearLayout7, linearLayout8, linearLayout9, lineay, right, textView20,
          textView21, top);
    }
    // Resolves the failing numeric id to a name such as <package>:id/ed2 so the exception text
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
