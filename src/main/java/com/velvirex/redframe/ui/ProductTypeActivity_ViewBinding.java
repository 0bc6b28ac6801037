/*
 * Butter Knife binding for ProductTypeActivity. It looks up the title bar, both lists and the
 * reset and confirm buttons by id, and sends both buttons' clicks to onViewClicked through
 * debouncing listeners. It keeps the two buttons so that unbind can detach them.
 */
package com.velvirex.redframe.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class ProductTypeActivity_ViewBinding implements Unbinder {
  private ProductTypeActivity target;

  private View resetView;
  private View confirmView;

  public ProductTypeActivity_ViewBinding(ProductTypeActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductTypeActivity_ViewBinding(final ProductTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewDesc = Utils.findRequiredViewAsType(source, R.id.recyclerView_desc, "field 'recyclerViewDesc'", RecyclerView.class);
    // Found as a plain view first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    // Repeat clicks that arrive before the first one's handling has finished are ignored, so
    // confirm cannot set the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductTypeActivity target = this.target;
    // Throws on a second call, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerViewType = null;
    target.recyclerViewDesc = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // Listeners are removed so the buttons stop holding the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
