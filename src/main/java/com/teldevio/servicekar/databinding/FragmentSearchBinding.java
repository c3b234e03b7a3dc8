/*
 * Binds the search screen: a search box, an inner LinearLayout, a results RecyclerView and a text
 * label under a LinearLayout root. inflate creates the tree and forwards it to bind. bind finds
 * the four children in order and throws on the first one absent. The IDs editTextSearch and
 * linearLayout also appear in the live-booking binding. Because lookups only search inside the
 * given root, the two screens do not interfere.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * A reference to the root object for the view binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView textView8;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView searchRecyclerView,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.linearLayout = linearLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup searches only inside rootView, so a view with the same ID elsewhere on screen
    // is never returned.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The resource ID is search_recyclerView, with mixed case, while the field is
      // searchRecyclerView.
      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, editTextSearch, linearLayout,
          searchRecyclerView, textView8);
    }
    // Reached only after a break, with id holding the first missing view's ID, which is resolved
    // to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
