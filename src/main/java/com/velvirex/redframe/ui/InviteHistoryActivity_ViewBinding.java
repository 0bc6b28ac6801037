/*
 * Sets InviteHistoryActivity's titlebar and mRecyclerView from the given root view, then clears
 * both in unbind, which may run only once.
 */
package com.velvirex.redframe.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

/**
 * Binds InviteHistoryActivity's title bar and list; the screen has no click bindings.
 */
public class InviteHistoryActivity_ViewBinding implements Unbinder {
  private InviteHistoryActivity target;

  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteHistoryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any later call.
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
